/*
 * Looks up an existing download task whose URL matches the chosen MP4 or MP3 link, then builds a
 * hashed local file name from the track name and author. It passes both to resumeOrAddDownload on
 * the main dispatcher. The callbacks are forwarded unchanged. toggleDownloadOnIo calls it on the
 * IO dispatcher.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.net.bean.DownloadTask
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 内部任务准备逻辑（耗时操作）
internal suspend fun DownloadManager.prepareDownload(
    isMp4: Boolean,musicType: MusicType,
    success: (() -> Unit)?,
    fail: (() -> Unit)? = null,
    progress: ((Int) -> Unit)?,
    paused: ((Boolean) -> Unit)?,
    downloadSize: ((totalSize: String, downloadedSize: String, speed: String, progressPercent: Int) -> Unit)?
) {
    val downloadTask: DownloadTask?
    // 按下载地址查找已有任务
    if (isMp4) {
        // find returns the first match, so if several tasks share the URL, the earliest one in
        // downloadTaskList is used.
        downloadTask = downloadTaskList.find { it.downloadFile.downloadUrl == musicType.file }
    } else {
        downloadTask = downloadTaskList.find { it.downloadFile.downloadUrl == musicType.file_mp3 }
    }
    // 生成哈希文件名，无扩展名时使用默认扩展名
    val fileName = if (isMp4) {
        val ext = extractFileExtension(musicType.file.toString())
        if (ext.isNullOrEmpty()) {
            // With no extension, "mp4" goes to hashFileName as a separate argument rather than
            // being appended to the base name.
            FileUtil.hashFileName("${musicType.music_name}-${musicType.author}", "mp4")
        } else {
            // With an extension, it is appended before hashing: for example, name A, author B and
            // extension mkv hash the text "A-B.mkv".
            FileUtil.hashFileName("${musicType.music_name}-${musicType.author}.${extractFileExtension(musicType.file.toString())}")
        }
    } else {
        val ext = extractFileExtension(musicType.file_mp3.toString())
        if (ext.isNullOrEmpty()) {
            FileUtil.hashFileName(
                "${musicType.music_name}-${musicType.author}", "mp3"
            )
        } else {
            FileUtil.hashFileName("${musicType.music_name}-${musicType.author}.${extractFileExtension(musicType.file_mp3.toString())}")
        }
    }
    //处理任务的逻辑
    withContext(Dispatchers.Main) {
        // prepareDownload suspends until resumeOrAddDownload finishes on the main dispatcher.
        resumeOrAddDownload(
            downloadTask,
            isMp4,
            musicType,
            fileName,
            success,
            fail,
            progress,
            paused,
            downloadSize
        )
    }
}
