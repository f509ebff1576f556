/*
 * Click handler that opens the detail activity for the video shown in the play fragment and
 * continues from the same sub-episode.
 */
package com.example.sadas.a_short_video.ui

import android.view.View

import com.example.sadas.entity.VideoInfo

internal class OpenDetailClickListener(
    private val fragment: ShortVideoPlayFragment,

    private val videoInfo: VideoInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Passing the seek bar's current progress lets the detail screen resume where this page
        // stopped.
        ShortVideoDetailActivity.startActivity(
            fragment.context, videoId = videoInfo.videoId,
            fromSubEpisodeVideoId = videoInfo.subEpisodeVideoId,
            fromSubEpisodeVideoProgress = fragment.binding.sbVideoProgress.progress.toLong(),
            continuePlayFromSubEpisodeVideo = true, fromPageId = fragment.PAGE_ID, fromEventId = null,
            fromVideoId = videoInfo.subEpisodeVideoId
        )
    }

}
