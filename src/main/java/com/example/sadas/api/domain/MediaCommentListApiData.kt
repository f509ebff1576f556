/*
 * Wraps a count, one standalone comment and a nullable comment list.
 */
package com.example.sadas.api.domain

data class MediaCommentListApiData(
    val total: Int?,
    val currentComment: MediaCommentInfoApiData?,
    val records: List<MediaCommentInfoApiData>?
)
