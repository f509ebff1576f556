/*
 * Every property is nullable, so each read of these novel detail fields must handle null.
 */
package com.example.sadas.a_novel.apidata

/**
 * Not a data class, so instances compare by reference and have no copy().
 */
class NovelDetailApiData(
    val albumId: String?,
    val isInBookshelf: Boolean?,
    val novelId: String?,
    val novelName: String?,
    val novelNameCn: String?,
    val albumNameCn: String?,
    val playInt: Int?,
    val shouldNovelSubset: String?,
    val description: String?,
    val tagNames: List<String>?,
    val cover: String?,
    val novelSubSetSum: Int?,
    val lastUpdateTimeStamp: Long?,
    val vip: Boolean?
)
