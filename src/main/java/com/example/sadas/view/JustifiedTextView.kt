package com.example.sadas.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text set flush to both edges, for the original text of an audio book. */
class JustifiedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
    }

    fun setTypeFace(typeface: Typeface?) = setTypeface(typeface)

    /** Extra space between lines, in px. */
    fun setLineSpacing(extra: Int) = setLineSpacing(extra.toFloat(), 1f)
}
