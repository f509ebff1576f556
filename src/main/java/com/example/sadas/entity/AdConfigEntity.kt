package com.example.sadas.entity

// 广告配置实体类
data class AdConfigEntity(
    val csjAppId: String,       // 穿山甲AppId
    val csjDdAdvCodeId: String, // 广告位ID
    val csjAdvSplashId: String, // 启动页广告位ID
    val csjAdvVideoId: String,  // 视频广告位ID
    val csjAdvNovelPageId: String // 小说页广告位ID
)
