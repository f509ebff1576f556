/*
 * Stores a new download, marks it not cancelled under its URL, sends it to the download queue,
 * then refreshes the floating download display.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.net.bean.DownloadTask

internal suspend fun DownloadManager.addNewDownloadTask(downloadTask: DownloadTask) {
    BaseApplicationManager.zennefenRoom.downloadFileDao().addDownloadFile(downloadTask.downloadFile)
    taskCancelFlags[downloadTask.downloadFile.downloadUrl] = false
    downloadQueue.send(downloadTask) // 添加新任务到下载队列中
    updateFloatDownloadShow()
}
