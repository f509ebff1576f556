/*
 * Single-method callback that is handed the media3 Player, possibly null, once the player
 * initialises successfully.
 */
package com.zennefen.media.core.listener

import androidx.media3.common.Player

fun interface IPlayerInitSuccessListener {
    fun onPlayerInitSuccess(player: Player?)
}
