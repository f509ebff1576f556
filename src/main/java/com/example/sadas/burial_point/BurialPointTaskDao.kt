/*
 * Room data access for the burial_point_task table: insert one failed event, read every stored
 * row, or delete one row by its key.
 */
package com.example.sadas.burial_point

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BurialPointTaskDao {

    @Insert
    suspend fun insertTask(task: BurialPointTask)

    @Query("select * from burial_point_task")
    suspend fun getTasks(): List<BurialPointTask>

    @Delete
    suspend fun deleteTask(task: BurialPointTask)
}
