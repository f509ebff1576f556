/*
 * Forwards repeat-mode changes to MusicListenerHelper under BasePlayerManager.IS_MODE_CHANGED,
 * carrying the new PlayMode as payload.
 */
package com.zennefen.music.service

import com.zennefen.media.core.listener.IMediaRepeatModeChangedListener
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.helper.MusicListenerHelper
import com.zennefen.media.model.PlayMode

import timber.log.Timber

//-----------------------------------------------------
// 描述：重复模式更改
//-----------------------------------------------------
class RepeatModeListener internal constructor() : IMediaRepeatModeChangedListener {
    override fun onRepeatModeChanged(mode: PlayMode) {
        // Only the event name is logged, not the new mode.
        Timber.d("onRepeatModeChanged")
        MusicListenerHelper.startMusicListenerCallback(
            BasePlayerManager.IS_MODE_CHANGED,
            mode
        )
    }
}
