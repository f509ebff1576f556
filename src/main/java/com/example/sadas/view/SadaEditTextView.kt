package com.example.sadas.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.example.sadas.ext.containsUighur
import com.example.sadas.typeface.SADA_UY_TYPEFACE

/** An input that switches to the Uyghur font while its text holds Uyghur, like SadaTextView. */
class SadaEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val isBold = typeface?.isBold == true
        setTypeface(if (text.toString().containsUighur()) SADA_UY_TYPEFACE else null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }
}
