package com.example.sadas.a_audio_book.play

import com.example.sadas.api.RetrofitClient
import com.example.sadas.entity.MediaSubEpisodeInfo
import com.example.sadas.utils.mapper

/**
 * Loads the episode detail and hands it to onSuccessWithKey. On failure the previous play state is
 * restored and the error is handed to onException.
 */
suspend fun getMediaSubEpisodeDetailBody(
    subEpisodeId: String,
    mediaId: String?,
    onStart: () -> Unit,
    onSuccessWithKey: (MediaSubEpisodeInfo) -> Unit,
    onError: (String, Int) -> Unit,
    onUnauthorized: () -> Unit,
    onException: (Throwable) -> Unit
) {
    onStart()
    // Captured before state 6 is posted so it can be put back; defaults to 0 when unset.
    val oldPlayState = PlayManager.playState.value ?: 0
    runCatching {
        // temporary play state while the detail request runs; restored on failure
        PlayManager.playState.postValue(6)
        val id = mediaId ?: PlayManager.currentPlayMediaId
        onSuccessWithKey(RetrofitClient.API_SERVICE.getMediaSubEpisodeDetail(id, subEpisodeId).apiData().mapper(id))
    }.onFailure {
        PlayManager.playState.postValue(oldPlayState)
        onException(it)
    }
}
