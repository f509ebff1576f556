/*
 * Key strings for the new-user guide flags. Some values equal their names while others use
 * snake_case, so use the constants instead of retyping them.
 */
package com.lanbetix.common.zennefen.constant

/**
 * 新手引导
 * */
const val guideThemeTitleLabel = "guideThemeTitleLabel"
const val guideDeleteLabel = "guideDeleteLabel"
const val guideScanLocalMusic = "guideScanLocalMusic"
const val dragGuide = "drag_guide"
const val lyricsGuide = "lyrics_guide"
const val lyricsGuideBack = "lyricsGuideBack"
