/*
 * Sends the value chosen for timed stop to PlayManager.stopByTimedOff with true as the second
 * argument.
 */
package com.example.sadas.a_audio_book.ui

import com.example.sadas.a_audio_book.play.PlayManager

internal object InitListenerTimedOffSelectedAction : (Int) -> Unit {

    override fun invoke(progressValue: Int) {
        PlayManager.stopByTimedOff(progressValue, true)
    }
}
