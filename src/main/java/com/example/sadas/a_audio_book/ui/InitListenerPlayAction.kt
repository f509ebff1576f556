/*
 * Starts playing the given sub-episode through PlayManager. Only subEpisodeId is used.
 */
package com.example.sadas.a_audio_book.ui

import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.store.isLogin
import com.example.sadas.utils.LogHelper

internal object InitListenerPlayAction : (String, String, Int) -> Unit {

    override fun invoke(
        subEpisodeId: String,
        playListMediaId: String,
        tid: Int
    ) {
        // An empty current media id while logged out is only logged. Playback still starts
        // afterwards.
        if (PlayManager.currentPlayMediaId == "" && !isLogin()) {
            LogHelper.e("清空了播放列表，应该是发生了退出登录的操作")
        }
        PlayManager.startPlay(subEpisodeId)
    }
}
