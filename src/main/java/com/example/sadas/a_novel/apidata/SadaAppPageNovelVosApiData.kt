/*
 * Mirrors NovelWaterfallApiData's fields but names the id novelId and adds color, pageId and
 * linkType, and every property is nullable.
 */
package com.example.sadas.a_novel.apidata

data class SadaAppPageNovelVosApiData(
    val color: String?,
    val description: String?,
    val endStatus: String?,
    val novelId: String?,
    val novelName: String?,
    val novelNameCn: String?,
    val pageId: String?,
    val playCount: String?,
    val posterUrl: String?,
    val tagNameCns: String?,
    val tagNames: String?,
    val updateCount: String?,
    val vip: Boolean?,
    val linkType: String?
)
