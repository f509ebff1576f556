/*
 * Plain holder for one shared item: text, media links, duration, like state and count. Every field
 * is nullable.
 */
package com.example.sadas.api.domain

data class DailyShareItemApiData(
    val id: String?,
    val content: String?,
    val time: String?,
    val posterUrl: String?,
    val resourceId: String?,
    val duration: Long?,
    val isLike: Boolean?,
    val audioUrl: String?,
    val resourceName: String?,
    val likeCount: Int?,
    val shareUrl: String?,
    val resourceNameCn: String?,
)
