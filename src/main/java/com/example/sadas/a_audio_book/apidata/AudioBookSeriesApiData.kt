package com.example.sadas.a_audio_book.apidata

/**
 * 有声书系列.
 */
data class AudioBookSeriesApiData(
    val id: String?,
    val seriesId: String?,
    val seriesResourceId: String?,
    val sortNum: String?,
    val desc: String?
)
