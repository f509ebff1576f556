package com.example.sadas.burial_point

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An event whose upload failed, kept until processAllReporterTasks resends it. Room numbers the
 * rows, so every failed event gets its own.
 */
@Entity(tableName = "burial_point_task")
data class BurialPointTask(@PrimaryKey(autoGenerate = true) val id: Int = 0, val data: String)
