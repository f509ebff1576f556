/*
 * After a login or VIP change, refreshes one track's network data, then passes that item to
 * playerManager.replaceMusic.
 */
package com.zennefen.music.service

import com.zennefen.music.net.GlobNetUtil
import com.lanbetix.common.zennefen.net.bean.MusicType

//-----------------------------------------------------
// 描述：当VIP或者登录状态发生改变的时候的处理 更新当前正在播放的状态
//-----------------------------------------------------
suspend fun notifyLoginOrVipChangedRefresh(
    musicType: MusicType,
    service: CommonMusicService,
) {
    // The single track is wrapped in a list because refreshMusicData is given a list.
    val musicList = mutableListOf(musicType)
    GlobNetUtil.refreshMusicData(musicList)
    // Nothing is replaced when playerManager is null.
    service.playerManager?.replaceMusic(musicType, null)
}
