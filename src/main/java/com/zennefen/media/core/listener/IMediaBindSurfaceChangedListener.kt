/*
 * Single-method callback that receives the Surface, possibly null, that playback is now bound to.
 */
package com.zennefen.media.core.listener

import android.view.Surface

fun interface IMediaBindSurfaceChangedListener {
    fun onBindSurfaceChanged(surface: Surface?)
}
