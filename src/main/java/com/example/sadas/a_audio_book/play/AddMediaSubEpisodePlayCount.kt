/*
 * Reports one play of an episode to the server. It then raises that episode's local playCount and,
 * if the episode is the one now playing, posts media_play_count_added.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.api.RetrofitClient
import com.example.sadas.utils.Bus

suspend fun addMediaSubEpisodePlayCountBody(subEpisodeId: String) {
    // Any failure is swallowed and skips the steps after it.
    runCatching {
        RetrofitClient.API_SERVICE.addSubEpisodePlayCount(
            PlayManager.currentPlayMediaId,
            subEpisodeId
        ).apiData()
        PlayManager.mediaPlaylist.find { it.id == subEpisodeId }?.let {
            it.playCount++
        }
        if (subEpisodeId == PlayManager.currentPlayMediaSubEpisodeInfo.value?.id) {
            Bus.post("media_play_count_added", true)
        }
    }
}
