/*
 * Handles a pick in the sub-episode list dialog. On a specific short video page it switches the
 * parent list to the picked episode; on any other page it opens the detail screen for that
 * episode.
 */
package com.example.sadas.a_short_video.ui

import com.example.sadas.R
import com.example.sadas.dialog.ShortVideoSubEpisodeIndexListDialogFragment
import com.example.sadas.entity.VideoInfo
import com.example.sadas.ext.showToast

internal class ChooseEpisodeAction(
    private val fragment: ShortVideoPlayFragment,

    private val videoInfo: VideoInfo,
    private val dialog: ShortVideoSubEpisodeIndexListDialogFragment
) : (VideoInfo) -> Unit {
    override fun invoke(chooseVideoInfo: VideoInfo) {
        if (fragment.isSpecificShortVideo()) {
            // If the picked episode is the one already playing, only a toast is shown and the
            // dialog stays open.
            if (chooseVideoInfo.subEpisodeVideoId == videoInfo.subEpisodeVideoId) {
                showToast(
                    fragment.context, R.string.current_short_video_playing_text
                )
            } else {
                // If the parent is not a ShortVideoListFragment, the dialog still closes but no
                // switch happens.
                dialog.dismiss()
                (fragment.parentFragment as? ShortVideoListFragment)
                    ?.switchToTargetVideo(chooseVideoInfo.subEpisodeVideoId)
            }
        } else {
            dialog.dismiss()
            ShortVideoDetailActivity.startActivity(
                fragment.context,
                videoId = chooseVideoInfo.videoId,
                fromSubEpisodeVideoId = chooseVideoInfo.subEpisodeVideoId,
                fromSubEpisodeVideoProgress = if (chooseVideoInfo.subEpisodeVideoId == videoInfo.subEpisodeVideoId) {
                    fragment.binding.sbVideoProgress.progress.toLong()
                } else {
                    0
                },
                continuePlayFromSubEpisodeVideo = true,
                fromPageId = fragment.PAGE_ID,
                fromEventId = null,
                fromVideoId = videoInfo.subEpisodeVideoId
            )
        }
    }
}
