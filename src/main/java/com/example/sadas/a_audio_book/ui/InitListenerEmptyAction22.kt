/*
 * A callback of type () -> Unit that does nothing.
 */
package com.example.sadas.a_audio_book.ui

internal object InitListenerEmptyAction22 : () -> Unit {

    override fun invoke() {}
}
