/*
 * Opens the feedback screen for the view model's media id and the sub-episode now playing. When
 * nothing is loaded, an empty string is sent as the episode id.
 */
package com.example.sadas.a_audio_book.ui

import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.ui.feedback.FeedbackActivity

internal class InitListenerFeedbackAction(
    private val activity: PlayActivity
) : () -> Unit {

    override fun invoke() {
        FeedbackActivity.startActivity(
            activity,
            activity.mViewModel.mediaId,
            PlayManager.currentPlayMediaSubEpisodeInfo.value?.id ?: ""
        )
    }
}
