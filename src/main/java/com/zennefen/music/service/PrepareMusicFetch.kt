/*
 * Prepares a single track for playback. It refreshes the track's network data and big-data fields
 * and looks up its index in the player list. It then switches to the main thread to run
 * prepareMusicCheck.
 */
package com.zennefen.music.service

import com.zennefen.music.net.GlobNetUtil
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//-----------------------------------------------------
// 描述：准备播放音乐，将音乐处理后插入。
//-----------------------------------------------------
internal suspend fun prepareMusicFetch(
    service: CommonMusicService,
    needPlayMusicType: MusicType,
    bigDataSource: BigDataSource?,
    isNeedPlay: Boolean,
    isNeedRefresh: Boolean,
    finishListener: () -> Unit,
) {
    // 刷新当前网络资源
    GlobNetUtil.refreshMusicData(mutableListOf(needPlayMusicType))

    // 不管是否真实刷新，都需要判断需要大数据
    service.refreshBigData(mutableListOf(needPlayMusicType), bigDataSource)

    // 判断是否已存在于播放列表中，不存在则为-1
    val oldPosition = service.playerManager?.indexOfMusic(needPlayMusicType) ?: -1

    // 切入主线程
    withContext(Dispatchers.Main) {
        // prepareMusicCheck may remove from the player and show a toast, so it runs on Main.
        // withContext suspends until it returns.
        prepareMusicCheck(
            service,
            needPlayMusicType,
            oldPosition,
            isNeedPlay,
            isNeedRefresh,
            finishListener
        )
    }
}
