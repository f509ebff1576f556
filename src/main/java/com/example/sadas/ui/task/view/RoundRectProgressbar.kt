package com.example.sadas.ui.task.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.example.sadas.R

/**
 * 圆角矩形进度条（阅读任务进度）
 */
class RoundRectProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var maxValue = 100
    private var value = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectProgressbar)
        bgPaint.color = a.getColor(R.styleable.RoundRectProgressbar_qmui_background_color, 0x33FFFFFF)
        progressPaint.color = a.getColor(R.styleable.RoundRectProgressbar_qmui_progress_color, 0xFFFFC107.toInt())
        maxValue = a.getInt(R.styleable.RoundRectProgressbar_qmui_max_value, 100)
        value = a.getInt(R.styleable.RoundRectProgressbar_qmui_value, 0)
        a.recycle()
    }

    fun setBarColor(backgroundColor: Int, progressColor: Int) {
        bgPaint.color = backgroundColor
        progressPaint.color = progressColor
        invalidate()
    }

    fun setMaxValue(max: Int) {
        maxValue = max
        invalidate()
    }

    fun setProgress(progress: Int) {
        value = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        // 进度超出最大值时按满格绘制
        val ratio = if (maxValue > 0) (value.toFloat() / maxValue).coerceIn(0f, 1f) else 0f
        if (ratio > 0f) {
            rect.right = width * ratio
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
