package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.net.bean.DownloadTask
import com.lanbetix.common.zennefen.utils.formatSize
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.SocketException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import timber.log.Timber

/**
 * 处理下载响应的拓展函数
 */

suspend fun DownloadManager.handleDownloadResponse(response: Response, task: DownloadTask, targetFile: File, downloadedSize: Long) {
    if (!response.isSuccessful) {
        // HTTP 416 means the requested Range starts at or past the end of the file, so the local
        // file already holds every byte and is treated as finished.
        if (response.code == 416) {
            Timber.e("下载完成416")
            task.success?.invoke()
            //更新数据库下载状态以及下载集合状态
            task.downloadFile.status = DownloadManager.DownloadStatus.COMPLETED.STATU
            downloadTaskList.remove(task)
            BaseApplicationManager.zennefenRoom.downloadFileDao().deleteDownloadFile(task.downloadFile)
            addLocalMusic(targetFile, task)
        } else {
            Timber.e("下载失败2," + task.downloadFile.musicName + ": ${response.code}")
            task.downloadFile.status = DownloadManager.DownloadStatus.FAILED.STATU;
            task.downloadFile.paused = 0;
            refreshDownloadFile(task.downloadFile)
            task.fail?.invoke()
        }
        withContext(Dispatchers.Main) {
            hideFloatDownloadOnUnsuccessfulResponse()
        }
        // Every exit path must release the semaphore exactly once, or the slot held by this
        // download is never returned to other queued tasks.
        semaphore.release()
        return
    }

    task.paused?.invoke(false)
    // A partial (206) body covers only the remaining range, so the bytes already on disk are added
    // to get the full file size. For example, 3 MB on disk plus a 7 MB body gives 10 MB. A full
    // (200) body is the whole file.
    val resumeOffset = if (response.code == 206) downloadedSize else 0L
    val totalBytes = resumeOffset + (response.body?.contentLength() ?: 0L)
    task.downloadFile.totalSizeMB = totalBytes / (1024f * 1024f)

    val input: InputStream = response.body?.byteStream() ?: run {
        Timber.e("下载失败:input == null")
        task.fail?.invoke()
        task.downloadFile.status = DownloadManager.DownloadStatus.FAILED.STATU
        task.downloadFile.paused = 0
        refreshDownloadFile(task.downloadFile)
        withContext(Dispatchers.Main) {
            hideFloatDownloadOnMissingBody()
        }
        semaphore.release()
        return
    }

    val buffer = ByteArray(1024)
    var len = 0
    var bytesRead = resumeOffset
    var lastProgressUpdateTime = System.currentTimeMillis()
    var lastProgressBytes = bytesRead.toFloat()
    var fos: FileOutputStream? = null

    try {
        // The file is opened in append mode for a partial (206) body so resumed bytes land after the
        // ones already written; a full (200) body overwrites it.
        fos = FileOutputStream(targetFile, resumeOffset > 0)
        while (input.read(buffer).also { len = it } != -1) {

            if (recheckCancel(task)) {
                Timber.e("下载取消")
                break
            }

            // A paused flag of 0 stops the loop. The error branches also set it to 0, so a task
            // always ends in the stopped state.
            if (task.downloadFile.paused == 0) {
                Timber.e("下载暂停")
                task.paused?.invoke(true)
                task.downloadFile.status = DownloadManager.DownloadStatus.PAUSED.STATU
                refreshDownloadFile(task.downloadFile)
                withContext(Dispatchers.Main) {
                    hideFloatDownloadOnPause()
                }
                break
            }

            fos.write(buffer, 0, len)
            bytesRead += len
            task.downloadFile.downloadedSizeMB = bytesRead / (1024f * 1024f)

            //下载进度百分比
            val progressPercentOld = (bytesRead.toDouble() / totalBytes * 100).toInt();
            task.progress?.invoke(progressPercentOld)

            val now = System.currentTimeMillis()
            // The division runs on whole milliseconds, so two reads in the same millisecond give 0
            // and skip the speed update.
            val elapsedTimeSeconds = (now - lastProgressUpdateTime) / 1000f
            val bytesDownloadedSinceLastUpdate = bytesRead - lastProgressBytes

            if (elapsedTimeSeconds > 0) {
                val instantSpeedKBps = bytesDownloadedSinceLastUpdate / (elapsedTimeSeconds * 1024.0)

                task.downloadFile.downloadSpeedKBps = instantSpeedKBps.toFloat()
                val downloadFile = task.downloadFile
                val totalSizeText = formatSize(downloadFile.totalSizeMB)
                val downloadedSizeText = formatSize(downloadFile.downloadedSizeMB)
                val speedText = formatSize(instantSpeedKBps)
                //进度百分比
                val progressPercent = (downloadFile.downloadedSizeMB / downloadFile.totalSizeMB) * 100
                task.downloadSize?.invoke(
                    totalSizeText,
                    downloadedSizeText,
                    speedText,
                    progressPercent.toInt()
                )
                //保存数据用于断点续传
                BaseApplicationManager.zennefenRoom.downloadFileDao().addDownloadFile(downloadFile)
                // Only bytes are reset here. The time mark moves on every read, so the speed
                // divides the bytes since the last update by the gap since the previous read only.
                lastProgressBytes = bytesRead.toFloat()
            }
            lastProgressUpdateTime = now
        }
    } catch (e: SocketException) {
        Timber.e("SocketException: ${e.message}")
        task.paused?.invoke(true)
        task.downloadFile.status = DownloadManager.DownloadStatus.PAUSED.STATU
        task.downloadFile.paused = 0
        refreshDownloadFile(task.downloadFile)
        // These handlers launch without waiting, so the finally block and the size check run
        // before the notification.
        CoroutineScope(Dispatchers.Main).launch {
            hideFloatDownloadOnSocketException()
        }
    } catch (e: Exception) {
        Timber.e("下载过程中发生错误: ${e.message}")
        task.fail?.invoke()
        task.downloadFile.status = DownloadManager.DownloadStatus.FAILED.STATU
        task.downloadFile.paused = 0
        refreshDownloadFile(task.downloadFile)
        CoroutineScope(Dispatchers.Main).launch {
            hideFloatDownloadOnException()
        }

    } finally {
        try {
            fos?.flush()
            fos?.close()
            input.close()
        } catch (e: Exception) {
            Timber.e("关闭流时发生错误: ${e.message}")
        }
    }

    // Pause and cancel paths also land here with fewer bytes than expected and return without
    // marking completion. If contentLength was unknown (-1), totalBytes is one short of the true
    // size, so a full download still passes this check. A stream that stopped before its end
    // (len is -1 only after the last read) is also treated as unfinished.
    if (bytesRead < totalBytes || len != -1) {
        semaphore.release()
        return
    }

    Timber.e("下载完成")
    task.success?.invoke()
    //更新数据库下载状态以及下载集合状态
    task.downloadFile.status = DownloadManager.DownloadStatus.COMPLETED.STATU
    downloadTaskList.remove(task)
    BaseApplicationManager.zennefenRoom.downloadFileDao().deleteDownloadFile(task.downloadFile)
    addLocalMusic(targetFile, task)
    withContext(Dispatchers.Main) {
        hideFloatDownloadOnCompletion()
    }
    showFinishToast()
    semaphore.release()
}
