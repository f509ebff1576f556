/*
 * Private callback that writes a fixed error-level line through LogHelper.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.utils.LogHelper

private object PlaybackEndedLogCallback : () -> Unit {
    override fun invoke() {
        LogHelper.e("播放结束 1")
    }
}
