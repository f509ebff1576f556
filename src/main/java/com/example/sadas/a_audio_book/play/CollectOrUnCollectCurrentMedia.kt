/*
 * Toggles whether the current media is collected. It sets the local playlist flags and posts the
 * Bus event first, then sends the matching server request. play_shelf_refresh is posted only if
 * that request succeeds.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.api.RetrofitClient
import com.example.sadas.utils.Bus
import com.lzx.starrysky.utils.orDef

suspend fun collectOrUnCollectCurrentMediaBody() {
    runCatching {
        // Inverts the current episode's flag. When there is no current episode, the default of
        // true means collect.
        val shouldCollect = PlayManager.currentPlayMediaSubEpisodeInfo.value?.let { !it.collected }.orDef(true)
        PlayManager.mediaPlaylist.forEach { it.collected = shouldCollect }
        Bus.post(
            if (shouldCollect) {
                "media_collect_success"
            } else {
                "media_un_collect_success"
            },
            PlayManager.currentPlayMediaId
        )
        if (shouldCollect) {
            RetrofitClient.API_SERVICE.collectMedia(PlayManager.currentPlayMediaId)
        } else {
            RetrofitClient.API_SERVICE.unCollectMedia(PlayManager.currentPlayMediaId)
        }.apiData()
        Bus.post("play_shelf_refresh", true)
    }
}
