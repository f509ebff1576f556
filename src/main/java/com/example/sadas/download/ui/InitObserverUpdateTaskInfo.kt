package com.example.sadas.download.ui

import androidx.lifecycle.lifecycleScope
import com.example.sadas.download.model.ResourceStatusInfo
import com.example.sadas.room.SadaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Called from a coroutine that is off the main thread, since the database write below runs
 * directly here and only the UI notification hops to Main.
 */
internal suspend fun initObserverUpdateTaskInfo(newDataList: ResourceStatusInfo, activity: MyAudioDownloadSecondPageActivity) {
    if (newDataList.info.description.isNotEmpty()) {
        // Only persist the new album info when some entry carries a different update time
        if (activity.mDataList.any { it.updateTime != newDataList.info.updateTime }) {
            SadaDatabase.getInstance().audioDownloadDao().updateTaskInfoById(
                activity.mViewModel.albumId, newDataList.info.description, newDataList.info.albumName,
                newDataList.info.albumNameCn, newDataList.info.posterUrl, newDataList.info.updateTime,
                newDataList.info.vip)
            withContext(Dispatchers.Main) { activity.updateAlbumInfo(newDataList) }
        }
    }
    // The played-state refresh always runs, even when the description is empty or no update time
    // differs.
    activity.lifecycleScope.launch(Dispatchers.IO) { activity.syncDownloadStatus(newDataList) }
}
