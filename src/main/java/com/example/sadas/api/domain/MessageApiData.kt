package com.example.sadas.api.domain

/**
 * 消息
 */
data class MessageApiData(
    val id: String?,
    val createTime: String?, // 日期时间
    val messageTitle: String?, // 标题
    val messageContent: String? // 内容
)
