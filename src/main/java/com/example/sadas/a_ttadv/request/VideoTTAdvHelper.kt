/*
 * Requests a rewarded video ad and plays it once the SDK reports it cached. Each request goes
 * through the shared throttle and uses a slot from buildRewardAdSlot that carries user, content
 * and device identifiers as JSON. showCallBackInvoke reports whether the ad reached the screen.
 * successInvoke reports, when the ad closes, whether a valid reward arrived. The show, close and
 * failure paths in the listeners call throttle.cancel(), releasing the process-wide throttle for
 * the next request.
 */
package com.example.sadas.a_ttadv.request

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.example.sadas.base.BaseViewModel
import com.example.sadas.store.csjAdvVideoId
import com.example.sadas.store.reportId
import com.example.sadas.store.userId
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.Throttle

private var loadRewardAdTime: Long =0
//限制激励广告的加载频率
val throttle = Throttle(2000,10000)


/**
 * Builds a vertical, unmuted reward slot. For example, loadRewardAd(1, "42", "7") sends
 * contentType 1, sourceId "42" and sourceSubId "7", plus the current userId, reportId and a fixed
 * adType of 2. All of these are serialised by buildJson and attached under the key gromoreExtra.
 */
private fun buildRewardAdSlot(contentType: Int,sourceId: String,sourceSubId: String): AdSlot {
    // 准备参数集合
    val params = mapOf(
        "sadaUserId" to userId,
        "adType" to 2,
        "contentType" to contentType,
        "sourceId" to sourceId,
        "sourceSubId" to sourceSubId,
        "deviceId" to reportId
    )
    val extraJson = BaseViewModel.buildJson(params)

    return AdSlot.Builder()
        .setCodeId(csjAdvVideoId)
        .setOrientation(TTAdConstant.VERTICAL)
        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setMuted(false)
                .setExtraObject("gromoreExtra", extraJson)
                .build()
        ).build()
}

/**
 * 加载激励广告
 */
fun Activity.loadRewardAd(
    contentType: Int,
    sourceId: String,
    sourceSubId: String,
    showCallBackInvoke: (Boolean) -> Unit,
    successInvoke: (Boolean) -> Unit//成功、失败
) {
    // 节流加载
    throttle.execute {
        // The receiver Activity is passed on explicitly because it is needed twice: to create the
        // ad native object and, later, to start playback in showRewardAd.
        loadRewardAdInternal(this, contentType, sourceId, sourceSubId, showCallBackInvoke, successInvoke)
    }
}

private fun loadRewardAdInternal(
    act: Activity,
    contentType: Int,
    sourceId: String,
    sourceSubId: String,
    showCallBackInvoke: (Boolean) -> Unit,
    successInvoke: (Boolean) -> Unit
) {
    loadRewardAdTime = System.currentTimeMillis()
    // 1. 加载广告
    act.let {
        //创建TTAdNative对象
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        val mAdSlot: AdSlot = buildRewardAdSlot(contentType, sourceId, sourceSubId)

        // Loading is asynchronous. On onError the caller gets showCallBackInvoke(false) and the
        // throttle is released. The ad is shown only from onRewardVideoCached, not
        // onRewardVideoAdLoad, so playback starts from the cached video.
        mTTAdNative.loadRewardVideoAd(mAdSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(errorCode: Int, errorMsg: String?) {
                LogHelper.e("激励视频广告加载失败: $errorMsg")
                showCallBackInvoke(false)
                throttle.cancel() // 取消缓冲，恢复正常状态
            }
            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                LogHelper.e("激励视频广告加载成功")
            }

            // Playback is triggered from the overload that carries the ad. The deprecated
            // no-argument overload below is left empty.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                LogHelper.e("激励视频广告缓存成功")
                // 2. 展示广告
                showRewardAd(act, ttRewardVideoAd, showCallBackInvoke, successInvoke)
            }

            @Deprecated("Deprecated in Java")
            override fun onRewardVideoCached() {}
        })
    }
}

private fun showRewardAd(
    act: Activity,
    ttRewardVideoAd: TTRewardVideoAd?,
    showCallBackInvoke: (Boolean) -> Unit,//成功、失败
    successInvoke: (Boolean) -> Unit
) {
    // A null ad skips to the trailing run block, which reports false and cancels the throttle. A
    // non-null ad whose mediation manager is not ready takes the else branch and gets the same
    // outcome.
    ttRewardVideoAd?.run {
        if (mediationManager.isReady) {
            // The listener captures this flag: onRewardArrived writes it and onAdClose reports it.
            // If the reward arrives valid and then the ad closes, successInvoke(true) is called.
            // If the ad closes before any reward, successInvoke(false) is called.
            var isSuccess = false//奖励是否发放
            //设置广告交互监听回调
            setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    LogHelper.e("激励视频广告展示")
                    // If the SDK also reports onVideoError after the ad is shown, the caller
                    // receives true and then false for the same ad.
                    showCallBackInvoke(true)
                    throttle.cancel() // 广告展示成功后取消缓冲
                }
                override fun onAdVideoBarClick() {
                    LogHelper.e("激励视频广告点击")
                }

                override fun onAdClose() {
                    LogHelper.e("激励视频广告关闭")
                    // This runs on every close, whether or not a reward was granted, so
                    // successInvoke is the caller's end-of-ad signal.
                    successInvoke(isSuccess)
                    throttle.cancel() // 关闭广告后取消缓冲，允许下一次加载
                }

                override fun onVideoComplete() {
                    LogHelper.e("激励视频广告播放完成")
                }

                override fun onVideoError() {
                    LogHelper.e("激励视频广告播放错误")
                    showCallBackInvoke(false)
                    throttle.cancel() // 错误后取消缓冲
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    LogHelper.e("激励视频广告奖励发放: isRewardValid=$isRewardValid")
                    // Only the latest report counts, so a later invalid reward overwrites an
                    // earlier valid one.
                    isSuccess = isRewardValid
                }

                override fun onSkippedVideo() {
                    LogHelper.e("激励视频广告跳过")
                }

                // 废弃方法，可删除或保留空实现
                @Deprecated("Deprecated in Java")
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {}
            })

            // The interaction listener is set before playback starts, so the show, reward and
            // close callbacks for this playback reach it.
            showRewardVideoAd(act)

            mediationManager?.run {
                val slotId = showEcpm?.slotId
                val ritType = showEcpm?.ritType
                val customSdkName = showEcpm?.customSdkName
                val scenarioId = showEcpm?.scenarioId
                val ecpm = showEcpm?.ecpm
                val sdkName = showEcpm?.sdkName
                val  endTime = System.currentTimeMillis()
            }
        } else {
            showCallBackInvoke(false)
            throttle.cancel() // 广告未就绪，取消缓冲
            LogHelper.e("激励视频广告未准备好")
        }
    } ?: run {
        showCallBackInvoke(false)
        throttle.cancel() // 广告为空，取消缓冲
    }
}
