/*
 * Binds a fragment and a video when built, so the share can start later from a call that takes no
 * arguments, such as a click handler.
 */
package com.example.sadas.a_short_video.ui

import com.example.sadas.entity.VideoInfo

/**
 * Callback that shares this video to a friend (startShare with shareToFriend true).
 */
internal class ShareToFriendAction(
    private val fragment: ShortVideoPlayFragment,

    private val videoInfo: VideoInfo
) : () -> Unit {
    override fun invoke() {
        fragment.startShare(true, videoInfo)
    }
}
