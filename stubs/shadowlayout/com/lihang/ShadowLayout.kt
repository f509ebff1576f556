// Stand-in for ShadowLayout (com.lihang.ShadowLayout): a FrameLayout with a background colour and a shadow colour
// (the platform's elevation shadow).
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setLayoutBackground(color: Int) = setBackgroundColor(color)

    /**
     * Draws no shadow unless elevation is set, unlike ShadowLayout.
     */
    fun setShadowColor(color: Int) {
        outlineAmbientShadowColor = color
        outlineSpotShadowColor = color
    }
}
