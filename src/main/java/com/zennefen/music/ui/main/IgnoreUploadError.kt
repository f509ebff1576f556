package com.zennefen.music.ui.main

/**
 * Error callback for the local event upload that ignores the error.
 * */
object IgnoreUploadError : (Throwable) -> Unit {
    /**
     * Intentionally empty so upload failures never reach the caller.
     */
    override fun invoke(it: Throwable) {
    }
}
