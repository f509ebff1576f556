/*
 * Single-method callback that gives the player, possibly null, along with its new video width and
 * height.
 */
package com.zennefen.media.core.listener

import com.zennefen.media.core.player.inf.IMediaPlayer

fun interface OnVideoSizeChangedListener {
    fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int)
}
