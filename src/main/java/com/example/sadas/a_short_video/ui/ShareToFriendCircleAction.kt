/*
 * Holds the fragment and the video so a later call with no arguments can start the share. It
 * differs from the friend action only in the false flag.
 */
package com.example.sadas.a_short_video.ui

import com.example.sadas.entity.VideoInfo

/**
 * Callback that shares this video to the friend circle (startShare with shareToFriend false).
 */
internal class ShareToFriendCircleAction(
    private val fragment: ShortVideoPlayFragment,

    private val videoInfo: VideoInfo
) : () -> Unit {
    override fun invoke() {
        fragment.startShare(false, videoInfo)
    }
}
