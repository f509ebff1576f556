/*
 * Sets the activity view model's showLoading to false when called and ignores the message.
 */
package com.zennefen.music.ui.ringtone

internal class HideRingtoneLoading(
    private val activity: RingtoneActivity
) : (String?) -> Unit {

    override operator fun invoke(message: String?) {
        activity.viewModel.showLoading.value = false
    }
}
