/*
 * Wraps a Media3 player so that next, previous, play and pause commands go to MediaManager instead
 * of the wrapped player, while prepare and the other seek methods pass straight through to it.
 */
package com.zennefen.music.service

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

import com.zennefen.music.manager.MediaManager

class CustomMyForwardPlayer(player: Player) : ForwardingPlayer(player) {
    /**
     * Both this and the deprecated next() call MediaManager.next(), so callers using either API
     * get the same behaviour.
     */
    override fun seekToNext() {
        MediaManager.next()
    }

    @Deprecated("Deprecated in Java")
    override fun next() {
        MediaManager.next()
    }

    override fun prepare() {
        super.prepare()
    }

    override fun previous() {
        MediaManager.previous()
    }

    override fun seekToPrevious() {
        MediaManager.previous()
    }

    override fun pause() {
        MediaManager.pause()
    }

    override fun play() {
        MediaManager.play()
    }

    override fun seekToDefaultPosition() {
        super.seekToDefaultPosition()
    }

    override fun seekToNextMediaItem() {
        super.seekToNextMediaItem()
    }

    override fun seekForward() {
        super.seekForward()
    }

    override fun seekToPreviousMediaItem() {
        super.seekToPreviousMediaItem()
    }

}
