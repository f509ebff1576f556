// Stand-in for DateTimePicker (com.loper7.date_time_picker.DateTimePicker): one wheel of the minutes from the minimum to
// the maximum time, shown as HH:mm.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.loper7.date_time_picker.number_picker.NumberPicker
import java.text.SimpleDateFormat
import java.util.Locale

class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val picker = NumberPicker(context).also { addView(it) }
    private var min = 0L
    private var max = 0L
    private var default = 0L

    val millisecond get() = min + picker.value * 60_000L

    fun setDefaultMillisecond(ms: Long) { default = ms; update() }
    fun setMinMillisecond(ms: Long) { min = ms; update() }
    fun setMaxMillisecond(ms: Long) { max = ms; update() }

    private fun update() {
        // A minimum of 0, or a maximum not above the minimum, leaves one entry here, while the
        // library takes a 0 minimum as no lower bound.
        val count = if (min > 0 && max > min) ((max - min) / 60_000).toInt() + 1 else 1
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = count - 1
        picker.displayedValues = Array(count) { format.format(min + it * 60_000L) }
        picker.value = ((default - min) / 60_000).toInt().coerceIn(0, count - 1)
    }
}
