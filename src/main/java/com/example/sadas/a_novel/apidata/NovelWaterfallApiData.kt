/*
 * Holds one novel's waterfall entry, and every property is nullable.
 */
package com.example.sadas.a_novel.apidata

/**
 * As a data class, entries with equal field values are equal, and playCount and updateCount are
 * typed String?, not numbers.
 */
data class NovelWaterfallApiData(
    val description: String?,
    val endStatus: String?,
    val id: String?,
    val novelName: String?,
    val novelNameCn: String?,
    val playCount: String?,
    val posterUrl: String?,
    val tagNameCns: String?,
    val tagNames: String?,
    val updateCount: String?,
    val vip: Boolean?
)
