/*
 * Opens the custom time-off dialog. The chosen value goes to InitListenerTimedOffSelectedAction,
 * which stops playback by timer.
 */
package com.example.sadas.a_audio_book.ui

import com.example.sadas.dialog.CustomTimeOffDialogFragment

internal class InitListenerCustomTimeOffAction(
    private val activity: PlayActivity
) : () -> Unit {

    override fun invoke() {
        CustomTimeOffDialogFragment.newInstance().let {
            // The callback is set before show so that a choice made in the dialog reaches it.
            it.onChooseTimeToOff = InitListenerTimedOffSelectedAction
            it.show(activity.supportFragmentManager)
        }
    }
}
