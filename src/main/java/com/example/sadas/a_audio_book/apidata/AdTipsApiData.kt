package com.example.sadas.a_audio_book.apidata

/**
 * 广告Tips.
 */
class AdTipsApiData(
    val showTips: Boolean?,
    val tips: String?,
    val subsetId: String?,
    val episodes: String?
)
