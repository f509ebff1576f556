/*
 * Receives the OkHttp result of a download request and passes it on to the download manager. A
 * failure is recorded as paused when the call was cancelled, and as failed otherwise. In both
 * cases the task's callback fires, the stored record is refreshed, and floatDownloadShow is
 * cleared on the main dispatcher. A response goes to handleDownloadResponse on an IO coroutine,
 * together with the target file and the bytes already on disk.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.net.bean.DownloadTask
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

class DownloadCallback(
    private val task: DownloadTask,
    private val downloadManager: DownloadManager,
    private val file: File,
    private val downloadedFileSize: Long,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call also arrives in onFailure, so it is treated as a pause rather than an
        // error. paused is reset to 0 in both branches.
        if (call.isCanceled()) {
            Timber.e("下载暂停1," + task.downloadFile.musicName + ":" + e.message)
            task.paused?.invoke(true)
            task.downloadFile.status = DownloadManager.DownloadStatus.PAUSED.STATU
            task.downloadFile.paused = 0
            downloadManager.refreshDownloadFile(task.downloadFile)
            CoroutineScope(Dispatchers.Main).launch {
                downloadManager.floatDownloadShow.value = false
            }
        } else {
            Timber.e("下载失败1," + task.downloadFile.musicName + ":" + e.message)
            task.fail?.invoke()
            task.downloadFile.status = DownloadManager.DownloadStatus.FAILED.STATU
            task.downloadFile.paused = 0
            downloadManager.refreshDownloadFile(task.downloadFile)
            CoroutineScope(Dispatchers.Main).launch {
                downloadManager.floatDownloadShow.value = false
            }
        }
        // This runs after both branches, so every failed or cancelled call gives back its
        // semaphore permit.
        downloadManager.semaphore.release()
    }

    override fun onResponse(call: Call, response: Response) {
        // OkHttp invokes onResponse on its own thread. downloadedFileSize is passed along because
        // it is the offset the Range request started from.
        CoroutineScope(Dispatchers.IO).launch {
            downloadManager.handleDownloadResponse(
                response,
                task,
                file,
                downloadedFileSize
            )
        }
    }
}
