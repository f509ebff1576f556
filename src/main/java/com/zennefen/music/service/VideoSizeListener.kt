/*
 * Forwards video-size changes to MusicListenerHelper under
 * BasePlayerManager.IS_VIDEO_SIZE_CHANGED, passing the player instance as payload.
 */
package com.zennefen.music.service

import com.zennefen.media.core.listener.OnVideoSizeChangedListener
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.core.player.inf.IMediaPlayer
import com.zennefen.media.helper.MusicListenerHelper

import timber.log.Timber

//-----------------------------------------------------
// 描述：视频尺寸回调
//-----------------------------------------------------
class VideoSizeListener internal constructor() : OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int) {
        Timber.d("onVideoSizeChanged")
        // width and height are not forwarded; receivers get only the player instance, which may be
        // null.
        MusicListenerHelper.startMusicListenerCallback(
            BasePlayerManager.IS_VIDEO_SIZE_CHANGED,
            mp
        )
    }
}
