/*
 * Room table holding two task counters, queued and finished.
 */
package com.example.sadas.download.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is never generated and defaults to 1, so every row built with the default shares one key.
 */
@Entity(tableName = "audio_download_task_count")
data class AudioDownloadTaskCountEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 1,
    @ColumnInfo(name = "queueTaskCount") val queueCount:Int,
    @ColumnInfo(name = "finishedTaskCount") val alreadyFinishedCount:Int
)
