/*
 * Holds album, subset, file, URL and playback fields for one audio item as a Parcelable data
 * class.
 */
package com.example.sadas.download.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every primary constructor property to a Parcel, vars included. The
 * var fields can change after construction, and inPlayed, pauseState and mainVip default to false
 * when omitted.
 */
@Parcelize
data class MyAudioDownloadSecondPageInfo(
    var fileStatus: Int,
    var playProgressTime: Long,
    var playCompleteOnce: Boolean,
    var isCheck: Boolean,
    val fileSize: Long,
    val albumId: String,
    val albumName: String,
    val albumNameCn: String,
    val albumDesc: String,
    val sortNum: Int,
    val albumSubSetId: String,
    val updateTime: String,
    val albumSubSetName: String,
    val albumSubsetNameCn: String,
    var url: String,
    var urlDownloadExpire: String,
    var fileSizeDownloadExpire: Long,
    var durationDownloadExpire: Long,
    val fileName: String,
    var inPlayed: Boolean = false,
    var pauseState: Boolean = false,
    var mainVip: Boolean = false,
    val duration: Long,
    val posterUrl: String,
    val isLast: Boolean,
    val endStatus: Int,
    val shareUrl: String,
) : Parcelable
