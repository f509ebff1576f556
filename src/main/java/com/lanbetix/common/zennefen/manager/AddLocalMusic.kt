/*
 * Saves a finished download into the local music table, either as a new row or by updating an
 * existing one. The isMp4 flag decides which half of the row receives the URL and file path: the
 * video fields (path, localPath) or the mp3 fields.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.net.bean.DownloadTask
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile

import java.io.File

internal suspend fun addLocalMusic(task: DownloadTask, downloadFile: File) {
    val localMusicDao = BaseApplicationManager.zennefenRoom.localMusicDao()
    // The lookup matches on id, name and author, so downloading another format of the same track
    // reuses its row.
    var localMusicFile = (localMusicDao.getLocalMusic(task.downloadFile.id, task.downloadFile.musicName, task.downloadFile.author))
    if (localMusicFile == null) {
        // With isMp4 == 1 the URL and absolute path fill the video slots and the mp3 slots are
        // left empty; any other value does the reverse.
        localMusicFile = LocalMusicFile(task.downloadFile.id, task.downloadFile.musicName, task.downloadFile.author, "",
            if (task.downloadFile.isMp4 == 1) task.downloadFile.downloadUrl else "", if (task.downloadFile.isMp4 == 1) "" else task.downloadFile.downloadUrl,
            if (task.downloadFile.isMp4 == 1) downloadFile.absolutePath else "", if (task.downloadFile.isMp4 == 1) "" else downloadFile.absolutePath,
            task.type, 0, 0, task.downloadFile.cover, System.currentTimeMillis(),
            task.downloadFile.price_type, task.downloadFile.is_buy)
    } else {
        // Only one pair of fields is overwritten, so a row can hold both a video copy and an mp3
        // copy.
        if (task.downloadFile.isMp4 == 1) {
            localMusicFile.path = task.downloadFile.downloadUrl;
            localMusicFile.localPath = downloadFile.absolutePath
        } else {
            localMusicFile.mp3Path = task.downloadFile.downloadUrl;
            localMusicFile.localMp3Path = downloadFile.absolutePath
        }
    }
    BaseApplicationManager.zennefenRoom.localMusicDao().addLocalMusic(localMusicFile)
}
