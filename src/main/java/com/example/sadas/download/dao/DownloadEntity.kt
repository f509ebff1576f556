/*
 * Room table describing one downloadable audio item within an album, with its download status,
 * progress, file details and playback position; several properties map to columns with other
 * names.
 */
package com.example.sadas.download.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on albumId plus url rejects a second row with the same album and URL, even
 * under a different primary key.
 */
@Entity(tableName = "audio_download",
    indices = [Index(value = ["albumId", "url"], unique = true)]
)
/**
 * The primary key is the subset id, stored as albumAudioSetId; timestamp defaults to creation time
 * in milliseconds.
 */
data class DownloadEntity(
    val ext: String,
    val albumName: String,
    val albumNameCn: String,
    val albumId: String,
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "albumAudioSetId") val albumSubSetId: String,
    val albumSubSetName: String,
    val albumSubsetNameCn: String,
    var status: Int,
    var progress: Float = 0f,
    var posterUrl: String,
    var mainVip: Boolean,
    var isLast: Boolean,
    var endStatus: Int,
    @ColumnInfo(name = "updatedAt") val updateTime: String,
    var url: String,
    @ColumnInfo(name = "rawDownloadAudio") var urlDownloadExpire: String,
    var fileSize: Long,
    @ColumnInfo(name = "rawFileSizeDownload") val fileSizeDownloadExpire: Long,
    var duration: Long,
    @ColumnInfo(name = "rawDurationDownload") val durationDownloadExpire:Long,
    val sortNum: Int,
    var fileStatus: Int,
    val fileName: String,
    @ColumnInfo(name = "description") val albumDesc : String,
    val shareUrl: String,
    var playProgressTime: Long,
    var playCompleteOnce: Boolean,
    val timestamp: Long = System.currentTimeMillis()
)
