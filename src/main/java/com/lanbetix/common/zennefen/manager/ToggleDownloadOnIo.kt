/*
 * Entry point for starting a download. It rejects a missing link for the selected format, then
 * runs the lookup and naming work in prepareDownload on the IO dispatcher.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.net.bean.MusicType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadManager.toggleDownloadOnIo(
isMp4: Boolean,
musicType: MusicType,
fail: (() -> Unit)? = null,
success: (() -> Unit)?,
progress: ((Int) -> Unit)?,
paused: ((Boolean) -> Unit)?,
downloadSize: ((totalSize: String, downloadedSize: String, speed: String, progressPercent: Int) -> Unit)?
) {
    // 下载地址为空时提示失败并直接返回
    if (isMp4 && musicType.file.isNullOrEmpty()) {
        // A null or empty link shows a toast, then calls fail, and returns before any task lookup.
        ToastManager.showCustomToast(R.string.download_fail_no_path)
        fail?.invoke()
        return
    }
    // Only the selected format is checked, so an MP3 request fails here whenever file_mp3 is
    // empty, even if file is set.
    if (!isMp4 && musicType.file_mp3.isNullOrEmpty()) {
        ToastManager.showCustomToast(R.string.download_fail_no_path)
        fail?.invoke()
        return
    }
    // 切换到IO线程执行耗时操作
    withContext(Dispatchers.IO) {
        // This call returns only after prepareDownload, including its switch to Main, has
        // completed.
        prepareDownload(
            isMp4,
            musicType,
            success,
            fail,
            progress,
            paused,
            downloadSize
        )
    }
}
