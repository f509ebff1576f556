/*
 * Forwards surface-switch events to MusicListenerHelper under
 * BasePlayerManager.IS_SURFACE_CHANGED, with the new Surface as payload, which may be null.
 */
package com.zennefen.music.service

import android.view.Surface

import com.zennefen.media.core.listener.IMediaBindSurfaceChangedListener
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.helper.MusicListenerHelper

import timber.log.Timber

//-----------------------------------------------------
// 描述：切换Surface回调
//-----------------------------------------------------
class BindSurfaceListener internal constructor() : IMediaBindSurfaceChangedListener {
    override fun onBindSurfaceChanged(surface: Surface?) {
        Timber.d("onBindSurfaceChanged")
        // This is the same helper call the repeat-mode and video-size listeners make; only the
        // flag constant and the payload differ.
        MusicListenerHelper.startMusicListenerCallback(
            BasePlayerManager.IS_SURFACE_CHANGED,
            surface
        )
    }
}
