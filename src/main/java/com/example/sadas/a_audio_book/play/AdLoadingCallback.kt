/*
 * Handles the result of an ad availability check. On success it shows a reward ad from the top
 * activity, but only after privacy consent and SDK readiness are confirmed. On failure it tells
 * the user and opens the VIP dialog.
 */
package com.example.sadas.a_audio_book.play

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_ttadv.request.TTAdManagerHolder
import com.example.sadas.a_ttadv.request.loadRewardAd
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showToast
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.getSpValue

internal class AdLoadingCallback(
    private val subEpisodeId: String,
    private val videoIndex: String
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // If no activity is on top, nothing happens.
            SadaActivityManager.topActivity?.let { activity ->
                val subEpisodeId = subEpisodeId
                // Ads load only when the stored privacy agreement flag is true. Otherwise the
                // consent dialog is shown.
                if (getSpValue("agree_privacy_policy_key", false)) {
                    // If the SDK is not ready, the user gets a toast and SDK initialization
                    // starts. No ad is requested on this call.
                    if (TTAdSdk.isSdkReady()) {
                        activity.loadRewardAd(
                            1,
                            PlayManager.currentPlayMediaId,
                            subEpisodeId,
                            AdShowResultCallback,
                            AdRewardResultCallback(subEpisodeId)
                        )
                    } else {
                        ToastUtils.showToast(
                            activity,
                            activity.getStringCompat(R.string.be_acquiring_adv_text)
                        )
                        TTAdManagerHolder.init(activity)
                    }
                } else {
                    PrivacyPolicyAgreeDialogFragment.newInstance()
                        .show(activity.supportFragmentManager)
                }
            }
        } else {
            SadaActivityManager.topActivity?.showToast(R.string.free_times_already_use_finish_text)
            PlayManager.showVipDialog(subEpisodeId, videoIndex)
        }
    }
}
