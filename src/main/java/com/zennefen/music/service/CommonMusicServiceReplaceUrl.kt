package com.zennefen.music.service

import com.zennefen.music.net.GlobNetUtil
import com.lanbetix.common.zennefen.net.bean.MusicType

/**
 * Refreshes the song's data from the network, then hands it to the player.
 */
suspend fun CommonMusicService.replaceUrlAndPlay(
    mediaModel: MusicType,
    isNeedPlay: Boolean?,
) {
    // Network refresh runs first so the data refreshed and replaced next uses the new values.
    GlobNetUtil.refreshMusicData(mutableListOf(mediaModel))
    refreshBigData(mutableListOf(mediaModel), null)
    playerManager?.replaceMusic(mediaModel, isNeedPlay)
}
