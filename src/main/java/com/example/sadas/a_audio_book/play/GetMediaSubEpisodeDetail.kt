package com.example.sadas.a_audio_book.play

import com.example.sadas.api.RetrofitClient
import com.example.sadas.utils.mapper

/**
 * Loads the episode detail and publishes it. On failure the previous play state is restored and
 * the error is handed on with a 1-based playlist position.
 */
suspend fun getMediaSubEpisodeDetail(subEpisodeId: String) {
    // Captured before state 6 is posted so it can be put back; defaults to 0 when unset.
    val oldPlayState = PlayManager.playState.value ?: 0
    runCatching {
        // temporary play state while the detail request runs; restored on failure
        PlayManager.playState.postValue(6)
        val info = RetrofitClient.API_SERVICE.getMediaSubEpisodeDetail(
            PlayManager.currentPlayMediaId, subEpisodeId
        ).apiData().mapper(PlayManager.currentPlayMediaId)
        PlayManager.currentRequestPlayMediaSubEpisodeInfo.postValue(info)
    }.onFailure {
        PlayManager.playState.postValue(oldPlayState)
        // Example: an item at index 2 is reported as 3; an id not in the playlist is reported as
        // 0.
        val pos = PlayManager.mediaPlaylist.indexOfFirst { it.id == subEpisodeId }
        PlayManager.handleException(it, subEpisodeId, if (pos != -1) {
            pos + 1
        } else {
            0
        })
    }
}
