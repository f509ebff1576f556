// Stand-in for DateTimePicker (com.loper7.date_time_picker.number_picker.NumberPicker): the platform NumberPicker.
package com.loper7.date_time_picker.number_picker

import android.content.Context
import android.util.AttributeSet

class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.NumberPicker(context, attrs)
