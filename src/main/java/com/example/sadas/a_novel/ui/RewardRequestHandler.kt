/*
 * Decides what happens when the reader asks to watch a reward ad: it checks remaining free uses,
 * then privacy consent, then SDK readiness, and only when all pass loads the ad with
 * AdLoadErrorHandler and AwardResultHandler.
 */
package com.example.sadas.a_novel.ui

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.R
import com.example.sadas.a_ttadv.request.TTAdManagerHolder
import com.example.sadas.a_ttadv.request.loadRewardAd
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.ext.getStringCompat
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.getSpValue

/**
 * [ReadActivity] 请求观看激励广告时所用的回调
 * */
internal class RewardRequestHandler(private val activity: ReadActivity)
    : ((Boolean) -> Unit) {
    override fun invoke(canAdv: Boolean) {
        if (canAdv) {
            // The consent flag defaults to false when unset, so the privacy dialog appears instead
            // of an ad.
            if (getSpValue("agree_privacy_policy_key", false)) {
                if (TTAdSdk.isSdkReady()) {
                    activity.loadRewardAd(
                        3,
                        activity.mViewModel.novelId,
                        activity.mViewModel.curChapId,
                        AdLoadErrorHandler(activity),
                        AwardResultHandler(activity)
                    )
                } else {
                    // No ad is loaded in this branch: init is started, and the user must request
                    // again once the SDK reports ready.
                    ToastUtils.showToast(activity, activity.getStringCompat(R.string.be_acquiring_adv_text))
                    TTAdManagerHolder.init(activity)
                }
            } else {
                PrivacyPolicyAgreeDialogFragment.newInstance().show(activity.supportFragmentManager)
            }
        } else {
            ToastUtils.showToast(activity, activity.getStringCompat(R.string.free_times_already_use_finish_text))
        }
    }
}
