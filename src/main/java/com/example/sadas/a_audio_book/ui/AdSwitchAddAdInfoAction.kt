/*
 * Calls the view model's addAdInfo with the fixed arguments 1 and 1.
 */
package com.example.sadas.a_audio_book.ui

internal class AdSwitchAddAdInfoAction(
    private val activity: PlayActivity
) : () -> Unit {

    override fun invoke() {
        activity.mViewModel.addAdInfo(1, 1)
    }
}
