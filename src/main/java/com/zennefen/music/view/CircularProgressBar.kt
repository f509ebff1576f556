package com.zennefen.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Ring that fills clockwise from the top with a progress of 0..100. */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var progress = 0f
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0x33FFFFFF; strokeWidth = 3 * resources.displayMetrics.density }
    private val bar = Paint(track).apply { color = 0xFF15FEAC.toInt(); strokeCap = Paint.Cap.ROUND }
    private val oval = RectF()

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = track.strokeWidth / 2
        val size = minOf(width, height).toFloat()
        oval.set(half, half, size - half, size - half)
        oval.offset((width - size) / 2, (height - size) / 2)
        canvas.drawOval(oval, track)
        canvas.drawArc(oval, -90f, progress * 3.6f, false, bar)
    }
}
