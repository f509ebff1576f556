/*
 * Starts or resumes the HTTP download for a task. It refreshes the record and sizes the target
 * file under the app's files directory. It then queues an asynchronous GET with a DownloadCallback
 * that carries that file and its current length. If an IOException is thrown while doing so, the
 * task is marked failed and the indicator is hidden on Main.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.net.bean.DownloadTask
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import timber.log.Timber

suspend fun DownloadManager.startDownloadTask(task: DownloadTask) {
    refreshDownloadFile(task.downloadFile)
    // 添加请求头实现断点续传
    try {
        // 下载文件的本地存储位置
        val file = File(BaseApplicationManager.mBaseApp.filesDir, task.downloadFile.filePath)

        // 获取已经下载的文件大小
        val downloadedFileSize = if (file.exists()) file.length() else 0L

        // 创建HTTP GET请求
        val request = Request.Builder().url(task.downloadFile.downloadUrl).apply {
            // This sets the resume point. For example, 4096 bytes on disk sends "Range:
            // bytes=4096-" to ask for the rest, while a missing or empty file requests the whole
            // body.
            if (downloadedFileSize > 0) {
                // 如果文件已经存在，从断点处继续下载
                addHeader("Range", "bytes=${downloadedFileSize}-")
            }
        }.build()

        // 设置请求和回调
        val call = client.newCall(request)
        // The call is stored on the task so it can be cancelled; DownloadCallback reports a
        // cancelled call as paused.
        task.call = call
        call.enqueue(
            DownloadCallback(
                task,
                this,
                file,
                downloadedFileSize
            )
        )
    } catch (e: IOException) {
        // Mirrors the non-cancelled branch of DownloadCallback.onFailure: fail callback, FAILED
        // status, paused reset, record refreshed.
        Timber.e("下载失败3," + task.downloadFile.musicName + "：" + e.message)
        task.fail?.invoke()
        task.downloadFile.status = DownloadManager.DownloadStatus.FAILED.STATU
        task.downloadFile.paused = 0
        refreshDownloadFile(task.downloadFile)
        withContext(Dispatchers.Main) {
            downloadFloatHideFailed(this@startDownloadTask)
        }
    }
}
