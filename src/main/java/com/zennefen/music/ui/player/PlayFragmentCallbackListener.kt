/*
 * Lets fragments ask their host for the current and initial track.
 */
package com.zennefen.music.ui.player

import com.lanbetix.common.zennefen.net.bean.MusicType

interface PlayFragmentCallbackListener {
    fun getCurrentMusicType() : MusicType?
    fun getInitMusicType() : MusicType?
}
