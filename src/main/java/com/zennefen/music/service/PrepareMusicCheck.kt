/*
 * Validates a track picked for playback. A track flagged by checkIsTakenDown is removed from the
 * player and a toast is shown; otherwise control passes to checkIsNeedRefreshMusic.
 */
package com.zennefen.music.service

import com.zennefen.music.R
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.MusicType

import timber.log.Timber

//-----------------------------------------------------
// 描述：获取播放实体后的音乐校验
// 不能播放的歌曲从列表中移除并提示，否则检查是否需要刷新
//-----------------------------------------------------
fun prepareMusicCheck(
    service: CommonMusicService,
    needPlayMusicType: MusicType,
    oldPosition: Int,
    isNeedPlay: Boolean,
    isNeedRefresh: Boolean,
    finishListener: () -> Unit,
) {
    // 删除操作
    if (service.checkIsTakenDown(needPlayMusicType)) {
        // oldPosition is -1 when prepareMusicFetch did not find the track. finishListener is never
        // called on this path.
        service.playerManager?.removeMusic(oldPosition)
        ToastManager.showCustomToast(R.string.music_already_remove)
        return
    }
    Timber.d("加载音乐来自commmusicService prepareMusic")
    service.checkIsNeedRefreshMusic(needPlayMusicType, isNeedPlay, isNeedRefresh, finishListener)
}
