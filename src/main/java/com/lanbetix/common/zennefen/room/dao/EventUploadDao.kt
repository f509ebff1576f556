/*
 * Room DAO for zennefen_event rows; callers can read all stored events, then delete them one by
 * one or clear the table.
 */
package com.lanbetix.common.zennefen.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetix.common.zennefen.net.bean.EventData

@Dao
interface EventUploadDao {
    @Query("SELECT * FROM zennefen_event")
    suspend fun getAllEvent(): List<EventData>

    /**
     * REPLACE means re-adding an event with an existing key overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addEvent(eventData: EventData)

    @Delete
    suspend fun deleteEvent(eventData: EventData)

    @Query("DELETE FROM zennefen_event")
    suspend fun deleteAllEvent()
}
