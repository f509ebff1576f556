/*
 * Carries one novel's display data for a page: text fields and counts as strings, a VIP flag and a
 * nullable link type.
 */
package com.example.sadas.a_novel.entity

data class SadaAppPageNovelVosEntity(
    val description: String,
    val endStatus: String,
    val novelId: String,
    val novelName: String,
    val novelNameCn: String,
    val playCount: String,
    val posterUrl: String,
    val tagNameCns: String,
    val tagNames: String,
    val updateCount: String,
    val vip: Boolean,
    val linkType: String?,
)
