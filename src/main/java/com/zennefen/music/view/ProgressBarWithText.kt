/*
 * onDraw lets ProgressBar draw the bar, then writes the whole-number percentage inside the filled
 * part, its right edge textPadding short of the fill's end.
 */
package com.zennefen.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

/** Horizontal progress bar that writes its percentage at the end of the filled part (mirrored when isRtl). */
class ProgressBarWithText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    var isRtl = false
        set(value) {
            field = value
            invalidate()
        }
    private var textPadding = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 11 * resources.displayMetrics.scaledDensity }

    fun setTextPadding(padding: Float) {
        textPadding = padding * resources.displayMetrics.density
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rounded down: progress 37 of max 200 gives 18%; max 0 gives 0%.
        val text = "${if (max > 0) progress * 100 / max else 0}%"
        val w = paint.measureText(text)
        val filled = if (max > 0) width * progress / max.toFloat() else 0f
        // Kept between textPadding and the bar's end less the text; coerceAtLeast stops coerceIn
        // from throwing when the bar is narrower than the text.
        val x = (filled - w - textPadding).coerceIn(textPadding, (width - w - textPadding).coerceAtLeast(textPadding))
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, if (isRtl) width - x - w else x, y, paint)
    }
}
