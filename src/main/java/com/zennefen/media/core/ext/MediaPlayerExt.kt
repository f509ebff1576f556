/*
 * Makes PlayerFactory build Exo3MediaPlayer instances and sets MVideoType.TYPE to 4 for players
 * created afterwards.
 */
package com.zennefen.media.core.ext

import com.zennefen.media.core.exo.player.Exo3MediaPlayer
import com.zennefen.media.core.player.PlayerFactory
import com.zennefen.media.util.MVideoType

fun initPlayerSetting(){
    PlayerFactory.setMediaPlayerClass(Exo3MediaPlayer::class.java)
    MVideoType.TYPE = 4
}
