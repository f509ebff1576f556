/*
 * Routes a prepared download by whether prepareDownload found a task with the same URL. A found
 * task goes to handleExistingTask; otherwise addNewDownloadTask starts one. Both branches receive
 * the same file name and callbacks.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.net.bean.DownloadTask
import com.lanbetix.common.zennefen.net.bean.MusicType

// 处理已存在任务或新任务
internal suspend fun DownloadManager.resumeOrAddDownload(
    downloadTask: DownloadTask?,
    isMp4: Boolean,
    musicType: MusicType,
    fileName: String,
    success: (() -> Unit)?,
    fail: (() -> Unit)? = null,
    progress: ((Int) -> Unit)?,
    paused: ((Boolean) -> Unit)?,
    downloadSize: ((totalSize: String, downloadedSize: String, speed: String, progressPercent: Int) -> Unit)?
) {
    // downloadTask is non-null only when prepareDownload matched its downloadUrl against the
    // selected link.
    if (downloadTask != null) {
        handleExistingTask(
            musicType,
            isMp4,
            downloadTask,
            fileName,
            success,
            fail,
            progress,
            paused,
            downloadSize
        )
    } else {
        // The arguments are named here because the parameter order differs from
        // handleExistingTask, which takes the task third.
        addNewDownloadTask(
            musicType,
            isMp4,
            fileName,
            success = success,
            fail = fail,
            progress = progress,
            paused = paused,
            downloadSize = downloadSize
        )
    }
}
