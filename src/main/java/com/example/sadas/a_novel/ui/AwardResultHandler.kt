/*
 * Used as the award-result callback given to loadRewardAd; when the reward is granted the reading
 * screen is refreshed, otherwise the user gets a not-awarded toast.
 */
package com.example.sadas.a_novel.ui

import com.example.sadas.R
import com.example.sadas.ext.getStringCompat
import com.example.sadas.utils.ToastUtils

/**
 * [ReadActivity] 激励广告奖励结果的回调
 * */
internal class AwardResultHandler(private val activity: ReadActivity)
    : ((Boolean) -> Unit) {
    override fun invoke(isAward: Boolean) {
        if (isAward) {
            activity.refreshActivity()
        } else {
            ToastUtils.showToast(activity, activity.getStringCompat(R.string.not_get_award_text))
        }
    }
}
