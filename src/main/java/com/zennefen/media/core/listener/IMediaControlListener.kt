/*
 * Callbacks for playback transitions: media change, buffering amount, prepared, playing, paused,
 * completion with the finished item, and failure with player, code and extra text.
 */
package com.zennefen.media.core.listener

import androidx.media3.common.MediaItem
import com.zennefen.media.core.player.inf.IMediaPlayer

interface IMediaControlListener {

    fun onChangedMedia()

    fun onLoading(buffer: Int)

    fun onPrepared()

    fun onPlaying()

    fun onPause()

    fun onCompletion(item: MediaItem?)

    // 播放失败
    fun onError(mp: IMediaPlayer?, code: Int?, extra: String?)
}
