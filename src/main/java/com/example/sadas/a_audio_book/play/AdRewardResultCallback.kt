/*
 * Passes a reward ad's result, with the episode id it was built for, to PlayManager.
 */
package com.example.sadas.a_audio_book.play

internal class AdRewardResultCallback(private val subEpisodeId: String) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        PlayManager.handleAdRewardResult(isSuccess, subEpisodeId)
    }
}
