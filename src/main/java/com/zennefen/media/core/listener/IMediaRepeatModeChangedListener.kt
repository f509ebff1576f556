/*
 * Single-method callback that is notified with the new PlayMode when the repeat mode changes.
 */
package com.zennefen.media.core.listener

import com.zennefen.media.model.PlayMode

fun interface IMediaRepeatModeChangedListener {
    fun onRepeatModeChanged(mode: PlayMode)
}
