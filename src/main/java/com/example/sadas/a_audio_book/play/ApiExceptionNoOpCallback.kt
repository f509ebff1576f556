/*
 * Private callback that does nothing when invoked.
 */
package com.example.sadas.a_audio_book.play

private object ApiExceptionNoOpCallback : () -> Unit {
    override fun invoke() {}
}
