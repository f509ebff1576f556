/*
 * Callbacks that follow a rendering Surface through its life: becoming available, resizing to a
 * width and height, updating, and being destroyed.
 */
package com.zennefen.media.core.listener

import android.view.Surface

interface IMediaSurfaceListener {
    fun onSurfaceAvailable(surface: Surface?)

    fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int)

    fun onSurfaceDestroyed(surface: Surface?)

    fun onSurfaceUpdated(surface: Surface?)
}
