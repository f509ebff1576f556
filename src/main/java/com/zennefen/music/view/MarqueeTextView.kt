package com.zennefen.music.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import com.lanbetix.common.zennefen.typeface.UY_TYPEFACE
import com.lanbetix.common.zennefen.view.containsUighur

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    // Always report focus so the marquee keeps running
    override fun isFocused(): Boolean {
        return true
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The current style is read before the typeface is swapped, so bold or italic survives the
        // change of font.
        val style = typeface?.style ?: Typeface.NORMAL
        // A null text is passed straight to the parent, which clears the view.
        if (text == null) { super.setText(text, type); return }
        // A null typeface leaves the choice to the platform default, so text without Uighur goes
        // back to the default font.
        val typeface = if (text.toString().containsUighur()) UY_TYPEFACE else null
        setTypeface(typeface, style)
        super.setText(text, type)
    }

}
