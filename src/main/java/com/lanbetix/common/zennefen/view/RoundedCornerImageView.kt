/*
 * Reads the corner radius once at construction and installs an outline provider that rounds the
 * view's current bounds, with clipping on so the content follows it.
 */
package com.lanbetix.common.zennefen.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.lanbetix.common.zennefen.R

/**
 * 圆角图片 圆角半径取自 app:radius，图片和背景都按圆角裁剪
 */
class RoundedCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView)
        // The default of 0 gives square corners.
        radius = a.getDimension(R.styleable.RoundedCornerImageView_radius, 0f)
        a.recycle()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Bounds come from the view at outline time, so resizing keeps the corners
                // matched.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
