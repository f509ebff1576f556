package com.lanbetix.common.zennefen.net.bean

/**
 * id is read-only after construction and is 0 unless given.
 */
data class EventData(
    val id: Long = 0L,
    var eventId: String = "",
    var compoundId: String = "",
    var createTime: Long = 0L,
)
