/*
 * Chooses which media the player should load and posts it through mediaId as (media id,
 * sub-episode id, whether a sub-episode is set).
 */
package com.example.sadas.main

import androidx.lifecycle.MutableLiveData
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.base.BaseViewModel
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.userId
import com.example.sadas.utils.getSpValue

class MainViewModel: BaseViewModel() {
    /* 等待播放的 mediaId */
    val mediaId = MutableLiveData<Triple<String, String, Boolean>>()

    /**
     * Used only when nothing is playing and no recent play record applies. It must be set before
     * getMediaIdToPlay runs to have any effect.
     */
    var firstRecommendMediaId = ""

    fun getMediaIdToPlay(isCloseTeenagersRestartApp: Boolean = false) {
        launch(block = {
            if (PlayManager.isDownloadFile) {
                val mediaSubId = PlayManager.currentPlayMediaSubEpisodeInfo.value?.id ?: ""
                mediaId.value = Triple(PlayManager.currentPlayMediaId, mediaSubId, mediaSubId.isNotEmpty())
            } else {
                // The recent play record is skipped while teenagers mode is on or when
                // isCloseTeenagersRestartApp is true.
                val mediaPlayRecord = if (getSpValue<Boolean>("teenagers_model_is_open", false) || isCloseTeenagersRestartApp) {
                    ""
                } else {
                    SadaDatabase.getInstance().mediaPlayRecordDao().getRecentPlayMediaId(userId) ?: ""
                }
                val currentPlayMediaId = PlayManager.currentPlayMediaId
                // The current play id wins, then the recent record, then firstRecommendMediaId.
                // For example, current "", record "" and recommendation "m1" give ("m1", "",
                // false).
                mediaId.value = Triple(
                    if (currentPlayMediaId.isEmpty()) {
                        when {
                            mediaPlayRecord.isNotEmpty() -> mediaPlayRecord
                            firstRecommendMediaId.isNotEmpty() -> firstRecommendMediaId
                            else -> ""
                        }
                    } else currentPlayMediaId, "", false)
            }
        })
    }
}
