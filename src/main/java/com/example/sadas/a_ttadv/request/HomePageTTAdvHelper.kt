/*
 * Loads feed ads for the recommendation page and attaches banner ads to the ad entries in its
 * list. loadHomeNativeAd builds a slot and asks the SDK for one feed ad. It enqueues the first
 * result in the shared adHomeQueue and hands it to handleAdRendering, which reports a rendered
 * view or null. checkListAd walks a result list and, for each slide-ad entry with media, starts a
 * banner load through loadHomeTabAd. That load's callback later writes the express ad into
 * matching adapter items, or removes them on close. loadHomeAdTime is shared by all feed loads, so
 * a later load overwrites the start time of an earlier one.
 */
package com.example.sadas.a_ttadv.request

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.SimpleProviderMultiBindingAdapter
import com.example.sadas.brvah.provider.TemplateMediaSlideAd1
import com.example.sadas.brvah.provider.TemplateMediaSlideAd2
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.LogHelper

//推荐页信息流广告队列
var adHomeQueue: AdvQueue? = null

/**
 * Start time in milliseconds of the latest loadHomeNativeAd call; handleAdRendering subtracts it
 * from the current time.
 */
private var loadHomeAdTime: Long = 0

/**
 * Requests exactly one ad: the express size is passed in dp as given, while the image size goes
 * through dpToPx and is truncated to Int, and the mediation part of the slot asks for muted
 * playback.
 */
fun buildHomeNativeAdSlot(adId:String,advWidth:Float,advHeight:Float): AdSlot {
    return AdSlot.Builder()
        .setCodeId(adId)
        .setExpressViewAcceptedSize(advWidth, advHeight)
        .setImageAcceptedSize(dpToPx(advWidth).toInt(), dpToPx(advHeight).toInt())
        .setAdCount(1)
        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setMuted(true)
                .build()
        )
        .build()
}

//推荐页列表-信息流广告
fun Activity.loadHomeNativeAd(adId:String, advWidth:Float, advHeight:Float, invoke: (View?) -> Unit, showInvoke: () -> Unit) {
    // The queue is created lazily on the first load and then kept for every later load on this
    // page.
    if (adHomeQueue == null) {
        adHomeQueue = AdvQueue()
    }
    loadHomeAdTime = System.currentTimeMillis()
    val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
    mTTAdNative.loadFeedAd(buildHomeNativeAdSlot(adId,advWidth,advHeight), object : TTAdNative.FeedAdListener {
        override fun onError(code: Int, message: String?) {
            LogHelper.e("$code----------信息流广告加载失败-----$message")
            // On a load error the caller receives null instead of a view.
            invoke.invoke(null)
        }

        override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
            LogHelper.e("信息流广告加载成功")
            // Only the first ad is used; with a null or empty list neither invoke nor showInvoke
            // is called. The ad is queued before rendering, so it stays in adHomeQueue whether
            // rendering succeeds or not.
            ads?.firstOrNull()?.let { ad ->
                adHomeQueue?.enqueue(ad)
                this@loadHomeNativeAd.handleAdRendering(ad, invoke, showInvoke)
            }
        }
    })
}

/**
 * Reports the outcome through onResult: the ad's view on render success, null on render failure,
 * and null at once for any ad that is not express. onShowAd runs when the SDK reports the ad as
 * shown.
 */
private fun Activity.handleAdRendering(
    ad: TTFeedAd, onResult: (View?) -> Unit, onShowAd: () -> Unit
) {
    if (ad.mediationManager?.isExpress == true) {
        // Listeners are attached before render() is called below, so its callbacks reach them.
        ad.setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                // Passes ad.getAdView() rather than the view argument of this callback.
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
            // Elapsed milliseconds since the latest load started; if another load ran meanwhile,
            // it is measured from that one.
            val time = System.currentTimeMillis() - loadHomeAdTime
        }
    } else {
        // A non-express ad is not rendered, and the caller gets null straight away.
        onResult.invoke(null)
    }
}

//锚定列表中新增广告块，并进行广告调取
fun checkListAd(activity: Activity?,adapter: SimpleProviderMultiBindingAdapter,result:List<MultiItemEntity>){
    // Each slide-ad entry with a non-empty mediaList starts its own banner load, keyed by the avId
    // of its first media entry. A null activity stops the walk at the first item, so nothing
    // loads.
    result.forEachIndexed { index, item ->
        if (activity == null){
            return
        }else{
            if (item is TemplateMediaSlideAd1){
                // A fresh 345 x 194 dp container per entry is handed to the banner load; it is not
                // added to any view here, and TemplateMediaSlideAd2 entries get 320 x 50 dp
                // instead.
                val advParent = LinearLayout(activity)
                val params = LinearLayout.LayoutParams(dpToPx(345f).toInt(), dpToPx(194f).toInt())
                advParent.layoutParams = params
                if ((result[index] as? TemplateMediaSlideAd1)?.mediaList != null) {
                    val mediaList = (result[index] as? TemplateMediaSlideAd1)?.mediaList
                    if (mediaList?.isNotEmpty() == true) {
                        val ad =  (result[index] as? TemplateMediaSlideAd1)
                        loadHomeTabAd(activity, adapter, ad?.mediaList?.get(0)?.avId ?: "", advParent)
                    }
                }
            }
            if (item is TemplateMediaSlideAd2){
                val advParent = LinearLayout(activity)
                val params = LinearLayout.LayoutParams(dpToPx(320f).toInt(), dpToPx(50f).toInt())
                advParent.layoutParams = params
                val hasData = (result[index] as? TemplateMediaSlideAd2)?.mediaList != null &&
                        (result[index] as? TemplateMediaSlideAd2)?.mediaList?.isNotEmpty() == true
                if (hasData) {
                    val ad =  (result[index] as? TemplateMediaSlideAd2)
                    loadHomeTabAd(activity, adapter, ad?.mediaList?.get(0)?.avId ?: "", advParent)
                }
            }
        }
    }
}

private fun loadHomeTabAd(
    context: Activity,
    adapter: SimpleProviderMultiBindingAdapter,
    currentAdId: String,
    container: ViewGroup
) {
    // currentAdId is captured by the callback below and used to match replies back to list items.
    AdHelper.loadBannerAd(
        context,
        currentAdId,
        container,
        object : SadaAdCallback {

            override fun onThirdPartAdRequestSuccess(adId: String) {

            }

            // Scans every adapter item. A TemplateMediaSlideAd1 whose first media avId equals adId
            // gets the express ad. A TemplateMediaSlideAd2 gets it too, but only when adId is also
            // the id this load started with. Each match is refreshed with notifyItemChanged, so
            // several entries sharing one id all receive the same ad.
            override fun onThirdPartAdDataResult(
                adId: String,
                mTTNativeExpressAd: TTNativeExpressAd
            ) {
                (0 until adapter.data.size).forEach { i ->
                    val hasData =
                        (adapter.data[i] as? TemplateMediaSlideAd1)?.mediaList != null &&
                                (adapter.data[i] as? TemplateMediaSlideAd1)?.mediaList?.isNotEmpty() == true
                    if (hasData) {
                        val ad = (adapter.data[i] as? TemplateMediaSlideAd1)
                        if (adId == ad?.mediaList?.get(0)?.avId) {
                            ad?.mTTNativeExpressAd = mTTNativeExpressAd
                            adapter.notifyItemChanged(i)
                        }
                    }
                    if (adId == currentAdId) {
                        if ((adapter.data[i] as? TemplateMediaSlideAd2)?.mediaList != null &&
                            (adapter.data[i] as? TemplateMediaSlideAd2)?.mediaList?.isNotEmpty() == true
                        ) {
                            val ad = (adapter.data[i] as? TemplateMediaSlideAd2)
                            if (adId == ad?.mediaList?.get(0)?.avId) {
                                ad?.mTTNativeExpressAd = mTTNativeExpressAd
                                adapter.notifyItemChanged(i)
                            }
                        }
                    }

                }
            }

            override fun onThirdPartAdShow(adId: String) {

            }

            override fun onThirdPartAdClick(adId: String) {

            }

            // Removes every adapter item whose first media avId equals the closed ad's id, with
            // the same extra currentAdId check for TemplateMediaSlideAd2 as the data callback.
            override fun onThirdPartAdClose(adId: String) {
                // walk backwards so removing an item doesn't shift the indexes still to be visited
                (adapter.data.size - 1 downTo 0).forEach { i ->
                    val hasData =
                        (adapter.data[i] as? TemplateMediaSlideAd1)?.mediaList != null &&
                                (adapter.data[i] as? TemplateMediaSlideAd1)?.mediaList?.isNotEmpty() == true
                    if (hasData) {
                        val ad = (adapter.data[i] as? TemplateMediaSlideAd1)
                        if (adId == ad?.mediaList?.get(0)?.avId) {
                            adapter.removeAt(i)
                            // Acts as continue: after removing index i the scan goes on with i -
                            // 1, skipping the TemplateMediaSlideAd2 check for the removed slot.
                            return@forEach
                        }
                    }
                    if (adId == currentAdId) {
                        if ((adapter.data[i] as? TemplateMediaSlideAd2)?.mediaList != null &&
                            (adapter.data[i] as? TemplateMediaSlideAd2)?.mediaList?.isNotEmpty() == true
                        ) {
                            val ad = (adapter.data[i] as? TemplateMediaSlideAd2)
                            if (adId == ad?.mediaList?.get(0)?.avId) {
                                adapter.removeAt(i)
                            }
                        }
                    }

                }
            }

            // Chain errors are ignored here; no item is changed or removed.
            override fun loadAdChainError(e: Exception) {

            }

        })
}
