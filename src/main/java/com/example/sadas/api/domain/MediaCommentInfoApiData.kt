/*
 * Holds one comment with its reply's content, time and IP text; every property is nullable,
 * including the three flags.
 */
package com.example.sadas.api.domain

data class MediaCommentInfoApiData (
    val avatar: String?,
    val content: String?,
    val createTime: String?,
    val nickName: String?,
    val ipAddr: String?,
    val replyIpAddr: String?,
    val replyTime: String?,
    val replyContent: String?,
    val isVip: Boolean?,
    val isOfficial: Boolean?,
    val isTop: Boolean?
)
