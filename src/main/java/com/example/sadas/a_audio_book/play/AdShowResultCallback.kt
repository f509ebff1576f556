/*
 * Stateless singleton that passes whether the reward ad was shown to PlayManager.
 */
package com.example.sadas.a_audio_book.play

internal object AdShowResultCallback : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        PlayManager.handleAdShowResult(isSuccess)
    }
}
