/*
 * Click handler that moves PlayManager to the previous item.
 */
package com.example.sadas.a_audio_book.ui

import android.view.View
import com.example.sadas.a_audio_book.play.PlayManager

internal object InitListenerPlayPrevAction : (View) -> Unit {

    override fun invoke(view: View) {
        PlayManager.playPrev()
    }
}
