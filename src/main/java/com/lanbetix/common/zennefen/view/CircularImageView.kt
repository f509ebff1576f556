/*
 * Clips the image to an oval outline and strokes an optional circle over it; width and color are
 * read once at construction.
 */
package com.lanbetix.common.zennefen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.lanbetix.common.zennefen.R

/**
 * 圆形图片 可带边框(app:borderWidth / app:borderColor)
 */
open class CircularImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView)
        // The default width of 0 disables the border in onDraw; the color defaults to white.
        borderPaint.strokeWidth = a.getDimension(R.styleable.CircularImageView_borderWidth, 0f)
        borderPaint.color = a.getColor(R.styleable.CircularImageView_borderColor, Color.WHITE)
        a.recycle()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The oval spans the full bounds, so a non-square view clips to an ellipse while
                // the border stays a circle.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderPaint.strokeWidth > 0) {
            // The stroke is centred on the path, so shrinking the radius by half the width keeps
            // it inside: 100x100 with width 4 gives radius 48.
            val half = borderPaint.strokeWidth / 2
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - half, borderPaint)
        }
    }
}
