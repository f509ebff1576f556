/*
 * Two lazily loaded typefaces from app assets; the first access needs
 * BaseApplicationManager.mBaseApp to be set.
 */
package com.lanbetix.common.zennefen.typeface

import android.graphics.Typeface
import com.lanbetix.common.zennefen.BaseApplicationManager

/**
 * Kotlin lazy is synchronized by default, so each font file is loaded once.
 */
val UY_TYPEFACE by lazy { Typeface.createFromAsset(BaseApplicationManager.mBaseApp.assets, "fonts/uy_font.TTF") }
val CH_TYPEFACE by lazy { Typeface.createFromAsset(BaseApplicationManager.mBaseApp.assets, "fonts/ch_font.TTF") }
