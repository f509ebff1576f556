/*
 * Saves refreshed album metadata for the current album, then starts a download-status sync. The
 * database write and the header refresh happen only when the incoming description is non-empty and
 * at least one row's updateTime differs. The header is updated on the main thread after the write
 * finishes.
 */
package com.example.sadas.download.ui

import androidx.lifecycle.lifecycleScope
import com.example.sadas.download.model.ResourceStatusInfo
import com.example.sadas.room.SadaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun initObserverUpdateTaskInfo(resourceStatus: ResourceStatusInfo, activity: MyAudioDownloadSecondPageActivity) {
    if (resourceStatus.info.description.isNotEmpty()) {
        // Only persist the new album info when some entry carries a different update time
        if (activity.mDataList.any { it.updateTime != resourceStatus.info.updateTime }) {
            SadaDatabase.getInstance().audioDownloadDao().updateTaskInfoById(
                activity.mViewModel.albumId, resourceStatus.info.description, resourceStatus.info.albumName,
                resourceStatus.info.albumNameCn, resourceStatus.info.posterUrl, resourceStatus.info.updateTime,
                resourceStatus.info.vip)
            withContext(Dispatchers.Main) { activity.updateAlbumInfo(resourceStatus) }
        }
    }
    // The sync runs on the IO dispatcher in the activity's lifecycleScope whether or not the
    // metadata changed, and this function does not wait for it.
    activity.lifecycleScope.launch(Dispatchers.IO) { activity.syncDownloadStatus(resourceStatus) }
}
