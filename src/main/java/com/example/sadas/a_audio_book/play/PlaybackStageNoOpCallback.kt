/*
 * Private callback that ignores its invocation entirely.
 */
package com.example.sadas.a_audio_book.play

private object PlaybackStageNoOpCallback : () -> Unit {
    override fun invoke() {}
}
