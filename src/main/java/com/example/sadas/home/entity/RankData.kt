/*
 * Holds one ranked entry's album, drama, novel, media and playback fields as an immutable value,
 * with only the equals, hashCode, copy and component methods a Kotlin data class generates.
 */
package com.example.sadas.home.entity

/**
 * Most strings are nullable, but percentage and dramaSubsetId are not, so every construction must
 * supply them.
 */
data class RankData(
    val albumId: String?,
    val albumName: String?,
    val albumNameCn: String?,
    val cover: String?,
    val description: String?,
    val dramaId: String?,
    val dramaName: String?,
    val dramaNameCn: String?,
    val endStatus: Int,
    val jumpType: String?,
    val jumpValue: String?,
    val novelId: String?,
    val novelName: String?,
    val novelNameCn: String?,
    val pageId: Int,
    val playCount: Int,
    val posterUrl: String?,
    val posters: String?,
    val subscriptType: Int,
    val tagNameCns: String?,
    val tagNames: String?,
    val updateCount: Int,
    val url: String?,
    val videoHeight: Int,
    val videoWidth: Int,
    val vip: Boolean,
    val currentNum: Int,
    val percentage: String,
    val dramaSubsetId: String,
    val playTime: Long,

)
