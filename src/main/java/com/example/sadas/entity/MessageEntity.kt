/*
 * Holds one page of MessageInfo records together with its paging counters.
 */
package com.example.sadas.entity

data class MessageEntity(
    var current: Int = 0,
    var pages: Int = 0,
    var size: Int = 0,
    var total: Int = 0,
    var records: MutableList<MessageInfo>? = mutableListOf()
)
