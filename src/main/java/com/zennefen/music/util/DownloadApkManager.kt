/*
 * Keeps a download folder under the app's private files directory and a listener interface that
 * reports the start, percent progress, failure and finished file of an APK download.
 */
package com.zennefen.music.util

import com.lanbetix.common.zennefen.BaseApplicationManager
import java.io.File

object DownloadApkManager {

    private const val DOWNLOAD_DIR_NAME = "download"

    /**
     * Resolved once, on first access to this object, so BaseApplicationManager.mBaseApp must
     * already be set by then.
     */
    private val DOWNLOAD_DIR = File(BaseApplicationManager.mBaseApp.filesDir, DOWNLOAD_DIR_NAME)

    interface DownloadListener {

        fun onStart()

        //下载百分比
        fun onProgress(percent: Int)

        //下载失败
        fun onError(e: Exception)

        //下载完成
        fun onComplete(file: File)
    }

    fun startDownloadApk(downloadUrl: String, listener: DownloadListener) {
    }

}
