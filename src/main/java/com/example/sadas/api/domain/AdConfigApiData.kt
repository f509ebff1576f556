/*
 * Nullable ids for the app and its splash, video and novel-page ad slots.
 */
package com.example.sadas.api.domain

data class AdConfigApiData(
    val csjAppId: String?,
    val csjDdAdvCodeId: String?,
    val csjAdvSplashId: String?, // 开屏广告id
    val csjAdvVideoId: String?, // 视频广告id
    val csjAdvNovelPageId: String? // 小说页面广告id
)
