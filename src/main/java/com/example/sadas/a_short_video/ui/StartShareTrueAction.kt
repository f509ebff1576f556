package com.example.sadas.a_short_video.ui

import com.example.sadas.entity.VideoInfo

/**
 * Callback that shares this video with the first startShare argument fixed to true.
 */
internal class StartShareTrueAction(
    private val fragment: ShortVideoPlayFragment,

    private val videoInfo: VideoInfo
) : () -> Unit {
    override fun invoke() {
        fragment.startShare(true, videoInfo)
    }
}
