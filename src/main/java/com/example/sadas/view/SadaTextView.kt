/*
 * Picks a font and size for each text from its content. setText checks whether the text contains
 * Uighur and applies SADA_UY_TYPEFACE or the default family, keeping the bold style. When both XML
 * sizes are set, it also switches between the Uighur and Chinese pixel sizes before passing the
 * text on.
 */
package com.example.sadas.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.example.sadas.R
import com.example.sadas.ext.containsUighur
import com.example.sadas.typeface.SADA_UY_TYPEFACE

class SadaTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Pixel sizes read from XML; zero means unset, and the size only switches when both are
     * non-zero.
     */
    private var mZhTextSize = 0
    private var mUyTextSize = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SadaTextView)
        // index 1: Chinese text size, index 0: Uyghur text size
        mZhTextSize = array.getDimensionPixelSize(R.styleable.SadaTextView_zh_textSize, mZhTextSize)
        mUyTextSize = array.getDimensionPixelSize(R.styleable.SadaTextView_uy_textSize, mUyTextSize)
        array.recycle()
        if (mUyTextSize != 0 && mZhTextSize != 0) {
            // The superclass constructor already called setText while both sizes were still zero,
            // so the text is set again to apply the matching size.
            text = text
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // A null text is ignored and the previous text stays.
        if (text == null) {
            return
        }
        val origTypeface = typeface
        val isBold = origTypeface != null && origTypeface.isBold
        val hasUighur = text.toString().containsUighur()
        setTypeface(if (hasUighur) SADA_UY_TYPEFACE else null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        if (mUyTextSize != 0 && mZhTextSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, if (hasUighur) mUyTextSize.toFloat() else mZhTextSize.toFloat())
        }
        super.setText(text, type)
    }
}
