/*
 * Single-method callback that reports the current playback position and total duration, both in
 * milliseconds.
 */
package com.zennefen.media.core.listener

fun interface IMediaProgressListener {
    fun onProgress(currentProgressMs: Long, totalDurationMs: Long)
}
