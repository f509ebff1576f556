/*
 * Prepares a whole list for playback. It refreshes network and big-data fields, drops every track
 * that checkIsTakenDown flags, and hands the rest to replaceMusicList.
 */
package com.zennefen.music.service

import com.zennefen.music.net.GlobNetUtil
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType

//-----------------------------------------------------
// 描述：准备播放音乐列表，将对象处理以后替换
//-----------------------------------------------------
internal suspend fun prepareMusicListFetch(
    needPlayList: MutableList<MusicType>,
    service: CommonMusicService,
    bigDataSource: BigDataSource?,
    isNeedPlay: Boolean,
    finishListener: () -> Unit,
) {
    // 刷新当前网络资源
    GlobNetUtil.refreshMusicData(needPlayList)

    // 不管是否真实刷新，都需要判断需要大数据
    service.refreshBigData(needPlayList, bigDataSource)

    // 遍历移除不能播放的歌曲
    val iterator = needPlayList.listIterator()
    // Removal goes through the iterator, so the caller's list is edited in place while it is
    // walked; for example, [a, b, c] with b taken down becomes [a, c].
    while (iterator.hasNext()) {
        val type = iterator.next()
        if (service.checkIsTakenDown(type)) {
            iterator.remove()
        }
    }

    service.playerManager?.replaceMusicList(needPlayList, isNeedPlay, finishListener)
}
