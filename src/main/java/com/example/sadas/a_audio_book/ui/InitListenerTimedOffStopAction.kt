/*
 * Makes the same stopByTimedOff call as InitListenerTimedOffSelectedAction, but with false as the
 * second argument.
 */
package com.example.sadas.a_audio_book.ui

import com.example.sadas.a_audio_book.play.PlayManager

internal object InitListenerTimedOffStopAction : (Int) -> Unit {

    override fun invoke(progressValue: Int) {
        PlayManager.stopByTimedOff(progressValue, false)
    }
}
