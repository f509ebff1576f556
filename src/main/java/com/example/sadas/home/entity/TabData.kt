/*
 * Holds one tab entry as an immutable Kotlin data class, so equals, hashCode, copy and componentN
 * come from its constructor fields; most text fields are nullable, while data, vip and all Int
 * fields except tag_id must be present.
 */
package com.example.sadas.home.entity

/**
 * No parameter has a default, so every call passes all fields, with an empty list for data when
 * there is nothing to hold.
 */
data class TabData(
    val albumId: String?,
    val albumName: String?,
    val albumNameCn: String?,
    val cover: String?,
    val resourceName: String?,
    val data: List<RankData>,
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
    val rankName: String?,
    val rankType: String?,
    val subscriptType: Int,
    val tagNameCns: String?,
    val tagNames: String?,
    val updateCount: Int,
    val url: String?,
    val videoHeight: Int,
    val videoWidth: Int,
    val vip: Boolean,

    val avId: String?,
    val smallImg: String?,
    val bigImg: String?,
    val title : String?,
    val tag_id: Int?,
)
