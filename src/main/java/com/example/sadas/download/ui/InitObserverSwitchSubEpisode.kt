/*
 * Moves the playing marker in the activity's adapter from the current row to the row whose
 * albumSubSetId equals switchToSubEpisodeId. The previously playing row gets its completion flag
 * and progress back from its stored download record before it is redrawn, and both rows are
 * refreshed on the main thread.
 */
package com.example.sadas.download.ui

import com.example.sadas.room.SadaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun initObserverSwitchSubEpisode(activity: MyAudioDownloadSecondPageActivity, switchToSubEpisodeId: String) {
    // Clear the previously playing entry and reload its playback progress from the database
    activity.adapter.data.find { it.inPlayed }?.also {
        it.inPlayed = false
        // If no stored record exists for that id, the row keeps its in-memory progress values.
        SadaDatabase.getInstance().audioDownloadDao().getByAlbumSubSetId(it.albumSubSetId)?.run {
            it.playCompleteOnce = playCompleteOnce
            it.playProgressTime = playProgressTime
        }
        withContext(Dispatchers.Main) { activity.adapter.notifyItemChanged(activity.adapter.data.indexOf(it)) }
    }
    activity.adapter.data.find { it.albumSubSetId == switchToSubEpisodeId }.also { info ->
        withContext(Dispatchers.Main) {
            // If no row matches the target id, no row is left marked as playing.
            info?.let { it.inPlayed = true; activity.adapter.notifyItemChanged(activity.adapter.data.indexOf(it)) }
        }
    }
}
