package com.example.sadas.home.apidata

/**
 * Every field is nullable because the popup payload may omit any of them. Width and height stay
 * separate here; the entity keeps only whether the video is landscape.
 */
data class HomeDataPopupApiData(
    val albumId: String?,       // 专辑id
    val contentId: String?,     // 内容id
    val albumNameCn: String?,   // 专辑标题
    val name: String?,          // 内容标题
    val popupImage: String?,    // 封面
    val targetType: String?,
    val videoWidth: Int?,       // 视频宽
    val videoHeight: Int?       // 视频高
)
