/*
 * Holds one home popup's content with every field non-null, and the video's orientation kept as a
 * single landscape flag.
 */
package com.example.sadas.home.entity

data class HomeDataPopupEntity(
    val contentId: String,      // 视频id
    val albumNameCn: String,    // 专辑标题
    val name: String,           // 内容标题
    val popupImage: String,     // 封面
    val targetType: String,
    val isLandscapeVideo: Boolean               // 视频是否是横版
)
