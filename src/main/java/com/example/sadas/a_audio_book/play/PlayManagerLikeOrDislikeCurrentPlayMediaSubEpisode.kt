/*
 * Flips the current sub-episode's liked flag, updates the matching playlist entry and posts a Bus
 * event before sending the change to the server. Any exception is caught and ignored, and the
 * local changes stay in place.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.api.RetrofitClient
import com.example.sadas.utils.Bus
import com.lzx.starrysky.utils.orDef

/**
 * 喜欢或者不喜欢当前的播放集
 */
internal suspend fun likeOrDislikeCurrentPlayMediaSubEpisodeBody() {
    try {
        val mediaSubEpisodeInfo =
            PlayManager.currentPlayMediaSubEpisodeInfo.value ?: return
        val id = mediaSubEpisodeInfo.id ?: return
        // Negates the current flag, so true becomes false, and a null liked counts as true.
        val liked = (PlayManager.currentPlayMediaSubEpisodeInfo.value?.liked?.not()).orDef(true)
        PlayManager.mediaPlaylist.find { it.id == id }
            ?.apply {
                likeCount = if (liked) likeCount + 1 else likeCount - 1
                this.liked = liked
            }
        Bus.send(
            if (liked) "media_sub_episode_like_success" else "media_sub_episode_dislike_success",
            id
        )
        // Sends 1 for a like and -1 for a dislike.
        RetrofitClient.API_SERVICE.likeOrDislikeSubEpisode(
            PlayManager.currentPlayMediaId, id, if (liked) 1 else -1
        ).apiData() ?: return
    } catch (e: Throwable) { /* ignore exception */
    }
}
