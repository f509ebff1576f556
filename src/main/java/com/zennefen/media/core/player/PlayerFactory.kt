/*
 * Holds one process-wide choice of player class: callers register a BaseMediaPlayer subclass, and
 * later readers get it or the Exo3 default.
 */
package com.zennefen.media.core.player

import com.zennefen.media.core.exo.player.Exo3MediaPlayer
import com.zennefen.media.core.player.impl.BaseMediaPlayer

/**
 * Description:
 * 播放器选择工厂
 */
object PlayerFactory {
    /**
     * Null until setMediaPlayerClass runs.
     */
    private var sMediaPlayer: Class<out BaseMediaPlayer>? = null


    fun setMediaPlayerClass(mediaPlayer: Class<out BaseMediaPlayer>) {
        // Each call overwrites the last; the default cannot come back, since null is not accepted.
        sMediaPlayer = mediaPlayer
    }

    /**
     * 未设置时默认使用Exo3MediaPlayer
     */
    fun getMediaPlayerClass(): Class<out BaseMediaPlayer> {
        return sMediaPlayer ?: Exo3MediaPlayer::class.java
    }
}
