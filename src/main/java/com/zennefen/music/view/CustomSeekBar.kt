/*
 * Draws a small filled dot on top of a standard SeekBar to mark one position on its 0 to max
 * scale. Callers set the position with setMarkerPosition and turn drawing on with isShowMarker;
 * neither setter redraws, so the dot only changes on the next onDraw.
 */
package com.zennefen.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar
import com.zennefen.music.R
import com.lanbetix.common.zennefen.utils.DisplayUtils

class CustomSeekBar : SeekBar {
    private val markerPaint = Paint()

    /**
     * 用于存储标记的位置
     */
    private var marker = 0f // 0 ~ max 之间
    var isShowMarker = false
    private var markerRadius = 0f

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        init()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : this(
        context, null
    )

    private fun init() {
        // 初始化标记画笔
        markerPaint.color = context.getColor(R.color.color_c1c1c1)
        markerPaint.style = Paint.Style.FILL
        markerRadius = DisplayUtils.dpToPx(context, 2.5F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMarker(canvas)
    }

    private fun drawMarker(canvas: Canvas) {
        // Nothing is drawn while marker is zero or negative or max is zero, which also avoids
        // dividing by a zero max.
        if (marker > 0 && max > 0) {
            // The x is measured back from the right edge: with width 400, max 100, marker 25,
            // markerRadius 5 and paddingStart 20, markerX is 100 and the center is 400 − (100 −
            // 2.5 + 20) = 282.5.
            if (isShowMarker) {
                // 将标记位置映射到SeekBar的宽度上
                val markerX = (marker / max) * width
                // 绘制标记（小圆点）
                canvas.drawCircle(
                    (width - (markerX.toInt() - markerRadius / 2 + paddingStart)),
                    // 计算标记中心的Y坐标
                    (height / 2).toFloat(),
                    markerRadius,
                    markerPaint
                )
            }
        }
    }

    fun setMarkerPosition(marker: Float) {
        this.marker = marker
    }
}
