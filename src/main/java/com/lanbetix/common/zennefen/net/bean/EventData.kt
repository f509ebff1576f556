/*
 * Room entity for table zennefen_event, with an id that Room assigns on insert.
 */
package com.lanbetix.common.zennefen.net.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "zennefen_event")
data class EventData(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    var eventId: String = "",
    var compoundId: String = "",
    var createTime: Long = 0L,
)
