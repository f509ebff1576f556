package com.zennefen.music.ui.login

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zennefen.music.R

/**
 * SMS code field drawn as one box per digit (attrs VerCodeEditText: figures, colours, margin).
 * Reports each edit and, once all [figures] digits are typed, the whole code.
 */
class VerificationCodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs), VerificationAction, TextWatcher {
    private var figures = 6
    private var margin = 0f
    private var normalColor = 0x33FFFFFF
    private var selectedColor = Color.WHITE
    private var listener: VerificationAction.OnVerificationCodeChangedListener? = null
    private var textChanging = false
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * resources.displayMetrics.density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.VerCodeEditText).apply {
            figures = getInteger(R.styleable.VerCodeEditText_figures, figures)
            margin = getDimension(R.styleable.VerCodeEditText_verCodeMargin, 8 * resources.displayMetrics.density)
            normalColor = getColor(R.styleable.VerCodeEditText_normalBackgroundColor, normalColor)
            selectedColor = getColor(R.styleable.VerCodeEditText_selectedBackgroundStrokeColor, selectedColor)
            recycle()
        }
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        setFigures(figures)
        addTextChangedListener(this)
    }

    override fun setSelectedBackgroundColor(selectedBackground: Int) {
        selectedColor = selectedBackground
        invalidate()
    }

    override fun setFigures(figures: Int) {
        this.figures = figures
        filters = arrayOf(InputFilter.LengthFilter(figures))
        invalidate()
    }

    override fun setOnVerificationCodeChangedListener(listener: VerificationAction.OnVerificationCodeChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString() ?: ""
        val box = (width - margin * (figures - 1)) / figures
        textPaint.textSize = textSize
        textPaint.color = currentTextColor
        for (i in 0 until figures) {
            val left = i * (box + margin)
            boxPaint.color = if (i == code.length) selectedColor else normalColor
            canvas.drawRect(left, 0f, left + box, height.toFloat(), boxPaint)
            if (i < code.length) canvas.drawText(code[i].toString(), left + box / 2, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        textChanging = true
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!textChanging) return
        textChanging = false
        listener?.onVerCodeChanged(s, start, before, count)
        if (s.length == figures) listener?.onInputCompleted(s)
    }

    override fun afterTextChanged(s: Editable) {}
}
