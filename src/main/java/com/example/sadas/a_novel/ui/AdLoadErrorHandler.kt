/*
 * Used as the load-result callback given to loadRewardAd; a failed load shows the error toast,
 * while a successful one is left to the award callback.
 */
package com.example.sadas.a_novel.ui

import com.example.sadas.R
import com.example.sadas.ext.getStringCompat
import com.example.sadas.utils.ToastUtils

/**
 * [ReadActivity] 激励广告加载结果的回调, 加载失败时提示
 * */
internal class AdLoadErrorHandler(private val activity: ReadActivity)
    : ((Boolean) -> Unit) {
    override fun invoke(isLoadSuccess: Boolean) {
        if (!isLoadSuccess) {
            ToastUtils.showToast(activity, activity.getStringCompat(R.string.adv_load_error_text))
        }
    }
}
