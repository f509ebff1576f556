/*
 * Mutable settings read by formatOptions and the blur check: placeholder, error and fallback
 * drawable ids, plus a shape choice in which circleCrop beats any positive per-corner radius,
 * which beats cornersRadius.
 */
package com.example.sadas.utils

import androidx.annotation.DrawableRes

class ImageOptions {
    @DrawableRes
    var placeholder: Int = 0

    @DrawableRes
    var error: Int = 0

    @DrawableRes
    var fallback: Int = 0        // null 模式

    /**
     * 边框统一设置
     */
    var cornersRadius: Int = 0

    /**
     * topLeft、topRight、bottomLeft、bottomRigth单独设置
     */
    var topLeftRadius: Float = 0f
    var topRightRadius: Float = 0f
    var bottomLeftRadius: Float = 0f
    var bottomRightRadius: Float = 0f

    /**
     * 是否裁剪成圆
     */
    var circleCrop: Boolean = false

    /**
     * 图片加载高斯模糊
     */
    var blur: Boolean = false
}
