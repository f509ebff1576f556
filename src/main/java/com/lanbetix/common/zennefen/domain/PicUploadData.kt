/*
 * Tracks one picture upload: its local Uri, its upload status and its resulting full path.
 */
package com.lanbetix.common.zennefen.domain

import android.net.Uri

import com.lanbetix.common.zennefen.conl.UploadStatus

/**
 * New instances start with UPLOADING status and an empty fullPath.
 */
data class PicUploadData(
        var uri: Uri,
        var status: Int = UploadStatus.UPLOADING.status,
        var fullPath: String = ""
)
