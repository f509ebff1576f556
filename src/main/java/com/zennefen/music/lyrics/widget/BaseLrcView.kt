package com.zennefen.music.lyrics.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zennefen.music.R
import com.zennefen.music.lyrics.LyricsReader

/**
 * Draws the lines of a LyricsReader centred on the current line, which is highlighted. While the
 * state is loading (or the lyrics have no lines) a hint is drawn instead.
 */
open class BaseLrcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    enum class LrcState { LRCSTATUS_LOADING, LRCSTATUS_LRC, LRCSTATUS_NONE }

    protected var lrcState = LrcState.LRCSTATUS_NONE
    protected var reader: LyricsReader? = null
    protected var curLine = -1
    /** Vertical shift (px) of the lines, e.g. while the user drags them. */
    protected var dragOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = 0x99FFFFFF.toInt() }
    private val hPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.WHITE }

    init {
        setFontSize(40f)
        setHeightLightFontSize(48f)
    }

    fun setFontSize(size: Float) {
        paint.textSize = size
        invalidate()
    }

    fun setHeightLightFontSize(size: Float) {
        hPaint.textSize = size
        invalidate()
    }

    fun setLrcStatus(state: LrcState) {
        lrcState = state
        invalidate()
    }

    open fun setMLyricsReader(lyricsReader: LyricsReader?) {
        reader = lyricsReader
        curLine = -1
        dragOffset = 0f
        setLrcStatus(if (lyricsReader?.lines.isNullOrEmpty()) LrcState.LRCSTATUS_NONE else LrcState.LRCSTATUS_LRC)
    }

    protected val lineHeight get() = hPaint.textSize * 2

    /** Index of the line drawn nearest the view's centre. */
    protected fun centreLine(): Int {
        val size = reader?.lines?.size ?: 0
        return (curLine.coerceAtLeast(0) + Math.round(dragOffset / lineHeight)).coerceIn(0, (size - 1).coerceAtLeast(0))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val lines = reader?.lines
        if (lrcState != LrcState.LRCSTATUS_LRC || lines.isNullOrEmpty()) {
            if (lrcState == LrcState.LRCSTATUS_LOADING) canvas.drawText(context.getString(R.string.lyrics_loading_text), cx, cy, paint)
            return
        }
        val base = cy - curLine.coerceAtLeast(0) * lineHeight - dragOffset
        lines.forEachIndexed { i, line ->
            val y = base + i * lineHeight
            if (y > -lineHeight && y < height + lineHeight) canvas.drawText(line.text, cx, y, if (i == curLine) hPaint else paint)
        }
    }
}
