/*
 * Starts a coroutine on the main dispatcher that passes a path and file name to
 * RingtoneSettingManager.setRingtoneSound with two callbacks. Both callbacks set showLoading to
 * false. After that, the first shows a CenterSetRingtoneDialog through the activity's fragment
 * manager, and the second shows the set_ringtone_fail toast.
 */
package com.zennefen.music.ui.ringtone

import com.zennefen.music.R
import com.zennefen.music.manager.RingtoneSettingManager
import com.zennefen.music.view.dialog.CenterSetRingtoneDialog
import com.lanbetix.common.zennefen.manager.ToastManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SetRingtoneLauncherAlt(
    private val activity: RingtoneActivity
) : (String, String) -> Unit {

    override fun invoke(path: String, fileName: String) {
        CoroutineScope(Dispatchers.Main).launch {
            RingtoneSettingManager.setRingtoneSound(activity, path, fileName, {
                activity.viewModel.showLoading.value = false
                CenterSetRingtoneDialog().show(activity.supportFragmentManager)
            }, {
                // This mirrors the first callback, so either outcome leaves showLoading false.
                activity.viewModel.showLoading.value = false
                ToastManager.showCustomToast(activity, R.string.set_ringtone_fail)
            });
        }
    }
}
