/*
 * Loads one feed ad for the novel page list, queues it in the shared advQueue and renders it,
 * reporting a view or null to the caller. The flow matches the home page helper, but the slot uses
 * the fixed id csjAdvNovelPageId and a fixed width of 300. Load time is tracked in
 * loadNovelAdTime.
 */
package com.example.sadas.a_ttadv.request

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.example.sadas.store.csjAdvNovelPageId
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.LogHelper

//小说页信息流广告队列
var advQueue: AdvQueue? = null
private var loadNovelAdTime: Long = 0
/**
 * The slot size is fixed at width 300 and height 0 in both size settings, with the image width
 * converted by dpToPx; one muted ad is requested.
 */
fun buildNativeAdSlot(advHeight:Int): AdSlot {
    return AdSlot.Builder()
        .setCodeId(csjAdvNovelPageId)
        .setExpressViewAcceptedSize(300f, 0f)
        .setImageAcceptedSize(dpToPx(300f).toInt(), 0)
        .setAdCount(1)
        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setMuted(true)
                .build()
        )
        .build()
}

//小说页列表-信息流广告
fun Activity.loadNativeAd(invoke: (View?) -> Unit, showInvoke:() -> Unit, advHeight:Int) {
    // Created once and shared by all novel-page loads; the audio-book play page loads its ads
    // into it too.
    if (advQueue == null) {
        advQueue = AdvQueue()
    }
    loadNovelAdTime = System.currentTimeMillis()
    val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
    mTTAdNative.loadFeedAd(buildNativeAdSlot(advHeight), object : TTAdNative.FeedAdListener {
        // A load failure reports null to the caller instead of a view.
        override fun onError(code: Int, message: String?) {
            LogHelper.e("$code----------信息流广告加载失败-----$message")
            invoke.invoke(null)
        }

        override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
            LogHelper.e("信息流广告加载成功")
            // Only the first ad is queued and rendered; a null or empty list leaves both callbacks
            // uncalled.
            ads?.firstOrNull()?.let { ad ->
                advQueue?.enqueue(ad)
                this@loadNativeAd.handleAdRendering(ad, invoke, showInvoke)
            }
        }
    })
}

/**
 * Only express ads are rendered, and others report null at once. Listeners are attached before
 * render(), so its success or failure reaches onResult.
 */
private fun Activity.handleAdRendering(
    ad: TTFeedAd,
    onResult: (View?) -> Unit,
    onShowAd:() -> Unit
) {
    if (ad.mediationManager?.isExpress == true) {
        ad.setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean
            ) {
                onResult.invoke(ad.getAdView())
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogHelper.e("feed express onRenderFail")
                onResult.invoke(null)
            }

            override fun onAdClick() {
                LogHelper.e("feed express onAdClick")
            }

            override fun onAdShow() {
                LogHelper.e("feed express show")
                LogHelper.e("slotId: ${ad.mediationManager.showEcpm.slotId}")
                onShowAd.invoke()
            }

        })

        ad.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                // Choosing a dislike reason destroys the ad.
                ad.destroy()
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }

        })

        ad.render()
        ad.mediationManager?.let { manager ->
            val slotId = manager.showEcpm?.slotId
            val ritType = manager.showEcpm?.ritType
            val customName = manager.showEcpm?.customSdkName
            val scenarioId = manager.showEcpm?.scenarioId
            val ecpm = manager.showEcpm?.ecpm
            val sdkName = manager.showEcpm?.sdkName
            // Milliseconds since the latest novel-page load started; the start time is shared
            // across overlapping loads.
            val time = System.currentTimeMillis() - loadNovelAdTime
        }
    } else {
        onResult.invoke(null)
    }
}
