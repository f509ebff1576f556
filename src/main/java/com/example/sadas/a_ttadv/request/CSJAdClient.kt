/*
 * Loads banner and feed ads through TTAdSdk's express-ad API and passes the SDK's load, render,
 * click, show and dislike callbacks on to the caller's AdStateListener. Each load builds an AdSlot
 * from the container's size, asks a new TTAdNative for one ad, attaches interaction and dislike
 * listeners to the first ad returned, and then calls render. Load success is reported only after
 * rendering succeeds. Both loads run inside doTaskInTime with a time limit, and every load or
 * render callback checks the inherited timeout flag first and calls taskFinish before reporting.
 * Splash, interstitial and reward video requests return false and load nothing.
 */
package com.example.sadas.a_ttadv.request

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.pxToDp

/**
 * Ad client backed by TTAdSdk. Each load call creates its own TTAdNative and listeners, so no ad
 * object is kept between calls.
 */
class CSJAdClient : AdClient() {

    companion object {
        private const val TAG = "CSJAdClient"

        //GroMore
        private const val TAG2 = "GroMore"
    }

    private fun getAdCode(code: String?, defaultCode: String) =
        code?.trim()?.toString().takeIf { !it.isNullOrEmpty() } ?: defaultCode

    /**
     * Splash ads are not loaded here: this returns false at once and never calls adStateListener.
     */
    override fun loadSplashAd(
        context: Context,
        adId: String,
        container: ViewGroup?,
        adStateListener: AdStateListener
    ): Boolean {
        return false
    }

    /**
     * Returns true as soon as the load is scheduled. The result arrives later through
     * adStateListener: onAdLoadSuccess after a successful render, or onAdLoadError on an SDK
     * error, an empty result, a render failure or a time-out.
     */
    override fun loadBannerAd(
        context: Activity,
        adId: String,
        container: ViewGroup?,
        adStateListener: AdStateListener
    ): Boolean {
        LogHelper.d(TAG, "banner广告加载开始")
        // 6000 is the limit given to doTaskInTime, and if it runs out, taskTimeOut below reports
        // an error.
        doTaskInTime(6000, object : InTimeTask() {
            override fun doTask(taskFinish: () -> Unit) {
                // Sizes come from the container's layout params. The width and height in px go to
                // the image size unchanged and are converted with pxToDp for the express view,
                // while a null container or null layoutParams gives 0 for both. For example,
                // 1080x300 layout params give 1080x300 for the image size and pxToDp of each value
                // for the express view.
                val adSlot: AdSlot = AdSlot.Builder()
                    .setCodeId(adId)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(
                        pxToDp(container?.layoutParams?.width?.toFloat() ?: 0f),
                        pxToDp(container?.layoutParams?.height?.toFloat() ?: 0f)
                    )//期望模板广告view的size,单位dp
                    .setImageAcceptedSize(
                        container?.layoutParams?.width ?: 0,
                        container?.layoutParams?.height ?: 0
                    )
                    //设置广告加载类型
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build()
                val adNativeLoadListener: TTAdNative.NativeExpressAdListener =
                    object : TTAdNative.NativeExpressAdListener {
                        override fun onError(code: Int, message: String?) {
                            // Once the inherited timeout flag is set, this error is dropped, so
                            // the error sent by taskTimeOut stays the only one the listener gets
                            // for this load.
                            if (timeout) {
                                return
                            }
                            LogHelper.d(TAG, "banner广告加载失败,$message");
                            // taskFinish is the completion callback handed in by doTaskInTime, and
                            // it runs before the listener is told anything.
                            taskFinish()
                            adStateListener.onAdLoadError()
                        }

                        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                            if (timeout) {
                                return
                            }
                            // A null or empty list counts as a failure, just like onError.
                            if (ads == null || ads.isEmpty()) {
                                LogHelper.d(TAG, "banner广告无数据");
                                taskFinish()
                                adStateListener.onAdLoadError()
                                return
                            }

                            // Only the first ad is used, even if the SDK returns more.
                            val mTTAd = ads[0]
                            mTTAd.setSlideIntervalTime(30 * 1000) //设置轮播间隔 ms,不调用则不进行轮播展示

                            // Click and show events are forwarded without the timeout check, so
                            // they reach the listener even after a timed-out load.
                            mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {

                                override fun onAdClicked(view: View?, type: Int) {
                                    LogHelper.d(TAG, "banner广告点击");
                                    adStateListener.onAdClick()
                                }

                                override fun onAdShow(view: View?, type: Int) {
                                    LogHelper.d(TAG, "banner广告展示");
                                    adStateListener.onAdShow()
                                }

                                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                    if (timeout) {
                                        return
                                    }
                                    LogHelper.d(TAG, "banner广告渲染失败,$msg");
                                    taskFinish()
                                    adStateListener.onAdLoadError()
                                }

                                // Load success is reported only here, after rendering, not when
                                // the ad data arrives.
                                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                    if (timeout) {
                                        return
                                    }
                                    LogHelper.d(TAG, "banner广告渲染成功");
                                    taskFinish()
                                    adStateListener.onAdLoadSuccess()
                                }
                            })

                            //设置点击关闭按钮dislike回调
                            mTTAd.setDislikeCallback(
                                context,
                                object : TTAdDislike.DislikeInteractionCallback {
                                    override fun onShow() {}
                                    override fun onSelected(
                                        position: Int,
                                        value: String?,
                                        enforce: Boolean
                                    ) {
                                        // Picking any dislike option is reported as the ad being
                                        // closed, while showing or cancelling the dislike dialog
                                        // does nothing.
                                        LogHelper.d(TAG, "banner广告关闭");
                                        adStateListener.onAdClosed()
                                    }

                                    override fun onCancel() {}
                                })
                            // render starts only after both listeners are set, so the render
                            // callbacks reach them.
                            mTTAd.render() //调用render方法开始渲染广告
                            // The banner ad object is handed to the caller right after render
                            // starts, before rendering succeeds. This method never adds the banner
                            // view to container, so placing it is left to whoever receives
                            // onAdData.
                            adStateListener.onAdData(mTTAd)
                        }
                    }

                // A new TTAdNative is created from the given Activity on every call.
                val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
                mTTAdNative.loadBannerExpressAd(adSlot, adNativeLoadListener)
            }

            // This is the time-out path and reports a load error. Any later SDK load or render
            // result is dropped by the timeout checks above.
            override fun taskTimeOut() {
                adStateListener.onAdLoadError()
            }
        })
        return true
    }

    /**
     * Follows the same flow as loadBannerAd, but with 10000 as the time limit, no carousel and no
     * onAdData call. On success, the rendered view is placed in container here.
     */
    override fun loadFlowAd(
        context: Activity,
        adId: String,
        container: ViewGroup?,
        adStateListener: AdStateListener
    ): Boolean {
        LogHelper.d(TAG, "信息流广告加载开始")

        doTaskInTime(10000, object : InTimeTask() {
            override fun doTask(taskFinish: () -> Unit) {
                // The width is the container's measured width converted with pxToDp, or 0 when
                // container is null or has not been laid out yet. A height of 0 lets the template
                // pick its own height.
                val adSlot: AdSlot = AdSlot.Builder()
                    .setCodeId(adId)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(pxToDp((container?.width ?: 0).toFloat()), 0f)
                    /*
                     * 当设置expressViewAcceptedSize为0,0,adslot会按照模板原始大小进行适配,* 或者使用具体tangram_feed_width,tangram_feed_height进行设置,
                     * 单位是dp*/
                    .setImageAcceptedSize(container?.width ?: 0, 0) //这个参数设置即可，不影响模板宽高
                    //设置广告加载类型
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build()
                val feedAdListener: TTAdNative.NativeExpressAdListener =
                    object : TTAdNative.NativeExpressAdListener {
                        override fun onError(code: Int, message: String?) {
                            if (timeout) {
                                return
                            }
                            LogHelper.d(TAG, "信息流广告加载失败,$message");
                            taskFinish()
                            adStateListener.onAdLoadError()
                        }

                        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                            if (timeout) {
                                return
                            }
                            if (ads == null || ads.isEmpty()) {
                                LogHelper.d(TAG, "信息流广告无数据");
                                taskFinish()
                                adStateListener.onAdLoadError()
                                return
                            }
                            // Only the first ad is used, and no carousel interval is set for feed
                            // ads.
                            val mTTAd = ads[0]
                            mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                                override fun onAdClicked(view: View?, type: Int) {
                                    LogHelper.d(TAG, "信息流广告点击");
                                    adStateListener.onAdClick()
                                }

                                override fun onAdShow(view: View?, type: Int) {
                                    LogHelper.d(TAG, "信息流广告展示");
                                    adStateListener.onAdShow()
                                }

                                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                    if (timeout) {
                                        return
                                    }
                                    LogHelper.d(TAG, "信息流广告渲染失败,$msg");
                                    taskFinish()
                                    adStateListener.onAdLoadError()
                                }

                                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                    if (timeout) {
                                        return
                                    }
                                    LogHelper.d(TAG, "信息流广告渲染成功");
                                    taskFinish()
                                    adStateListener.onAdLoadSuccess()
                                    // Old content is cleared before the new view goes in, so a
                                    // repeated load replaces the ad rather than stacking a second
                                    // one.
                                    container?.removeAllViews()
                                    // Adding a view that already has a parent throws
                                    // IllegalStateException, so the view is added only when it has
                                    // none.
                                    if (view?.parent == null) {
                                        container?.addView(view)
                                    }
                                }
                            })

                            //设置点击关闭按钮dislike回调
                            mTTAd.setDislikeCallback(
                                context,
                                object : TTAdDislike.DislikeInteractionCallback {
                                    override fun onShow() {}
                                    override fun onSelected(
                                        position: Int,
                                        value: String?,
                                        enforce: Boolean
                                    ) {
                                        LogHelper.d(TAG, "信息流广告关闭");
                                        adStateListener.onAdClosed()
                                    }

                                    override fun onCancel() {}
                                })
                            mTTAd.render() //调用render方法开始渲染广告
                        }
                    }

                val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
                // loadNativeExpressAd is the feed request, where the banner path uses
                // loadBannerExpressAd.
                mTTAdNative.loadNativeExpressAd(adSlot, feedAdListener)
            }

            // Uses the same time-out path as the banner: one load error, with later results
            // ignored by the timeout checks.
            override fun taskTimeOut() {
                adStateListener.onAdLoadError()
            }
        })

        return true
    }

    /**
     * Interstitial ads, like splash, return false without loading anything or calling the
     * listener.
     */
    override fun loadInterstitialAd(
        context: Activity,
        adId: String,
        adStateListener: AdStateListener
    ): Boolean {
        return false
    }

    /**
     * Reward video also returns false and never calls its RewardVideoAdStateListener.
     */
    override fun loadRewardVideoAd(
        context: Activity,
        adId: String,
        adStateListener: RewardVideoAdStateListener
    ): Boolean {
        return false
    }
}
