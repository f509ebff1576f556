package com.lanbetix.common.zennefen.view

import android.content.Context
import android.util.AttributeSet

/**
 * 带边框的圆形头像
 */
class CircularBorderImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CircularImageView(context, attrs, defStyleAttr)
