// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library.NumberPickerView): shows the picked value
// (displayedValues[value - minValue]) between its neighbours; a vertical drag moves one value per row.
package cn.carbswang.android.numberpickerview.library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class NumberPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 16 * resources.displayMetrics.scaledDensity }
    private var listener: OnValueChangeListener? = null
    private var downY = 0f
    var displayedValues: Array<out String?> = emptyArray()
        set(value) { field = value; invalidate() }
    var minValue = 0
        set(value) { field = value; this.value = this.value }
    var maxValue = 0
        set(value) { field = value; this.value = this.value }
    /**
     * Out-of-range values are clamped here, while the library's setValue throws
     * IllegalArgumentException below minValue or above maxValue.
     */
    var value = 0
        set(value) { field = value.coerceIn(minValue, maxOf(minValue, maxValue)); invalidate() }

    /** New labels; the top value becomes their count - 1, as the library does. */
    fun refreshByNewDisplayedValues(display: Array<out String?>) {
        displayedValues = display
        maxValue = display.size - 1
    }

    fun setOnValueChangedListener(listener: OnValueChangeListener) { this.listener = listener }

    private fun label(v: Int) = if (v < minValue || v > maxValue) null else displayedValues.getOrNull(v - minValue) ?: v.toString()

    override fun onDraw(canvas: Canvas) {
        val row = height / 3f
        for (i in -1..1) {
            val text = label(value + i) ?: continue
            paint.alpha = if (i == 0) 255 else 100
            canvas.drawText(text, width / 2f, row * (i + 1) + row / 2 - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                val steps = ((downY - event.y) / (height / 3f)).toInt()
                if (steps != 0) {
                    val old = value
                    value += steps
                    downY -= steps * height / 3f
                    // The listener fires for every row crossed during the drag; the library
                    // reports the change once the scroll settles.
                    if (value != old) listener?.onValueChange(this, old, value)
                }
            }
        }
        return true
    }

    fun interface OnValueChangeListener {
        fun onValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int)
    }
}
