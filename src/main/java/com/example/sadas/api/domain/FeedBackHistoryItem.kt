/*
 * Feedback entry whose reply, images, reply time and url may be null, unlike id, content and
 * create_time.
 */
package com.example.sadas.api.domain

data class FeedBackHistoryItem(
    val id: Int,
    val content: String,
    val reply: String?,

    val images: String?,
    val reply_images: String?,

    val create_time: String,
    val reply_time: String?,

    val url: String?,
)
