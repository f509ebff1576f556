/*
 * Requests banner and flow ads through one client and relays results to a SadaAdCallback keyed by
 * the ad id. Each load wraps the callback in a CommonAdStateListener whose load-error handler
 * calls the same load function again, passing the accumulated elapsed time and an incremented
 * attempt count. The chain ends with loadAdChainError when the id is empty, when too much time has
 * been used, or after the retry, so each chain makes at most two load attempts.
 */
package com.example.sadas.a_ttadv.request

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 *
 * @Description:     3方广告请求
 */
object AdHelper {

    private val csjAdClient = CSJAdClient()

    /**
     * Forwards every listener event except load errors to the callback with this ad id; subclasses
     * supply onAdLoadError.
     */
    abstract class CommonAdStateListener(
        private val adId: String,
        private val sadaAdCallback: SadaAdCallback
    ) : AdStateListener {

        override fun onAdLoadSuccess() {
            sadaAdCallback.onThirdPartAdRequestSuccess(adId)
        }

        override fun onAdShow() {
            sadaAdCallback.onThirdPartAdShow(adId)
        }

        override fun onAdClosed() {
            sadaAdCallback.onThirdPartAdClose(adId)
        }

        override fun onAdClick() {
            sadaAdCallback.onThirdPartAdClick(adId)
        }

        override fun onAdData(mTTNativeExpressAd: TTNativeExpressAd) {
            sadaAdCallback.onThirdPartAdDataResult(adId, mTTNativeExpressAd)
        }
    }


    fun loadBannerAd(
        context: Activity,
        adId: String,
        container: ViewGroup,
        sadaAdCallback: SadaAdCallback,
        loadAdChainUseTime: Long = 0,
        loadAdCount: Int = 0
    ) {
        // Taken before the checks so a retry can add this attempt's duration, measured up to the
        // error, to the chain total.
        val loadAdRequestStartTime = SystemClock.elapsedRealtime()
        if (adId.isEmpty()) {
            sadaAdCallback.loadAdChainError(IllegalArgumentException("再无可用的广告配置信息"))
            return
        }
        // Example: a first attempt failing after 7000 ms retries with 7000 and count 1, which
        // exceeds 6000 and ends the chain; a fast failure retries once, and the next failure
        // arrives with count 2 and ends it.
        if (loadAdChainUseTime > 6000 || loadAdCount > 1) {
            sadaAdCallback.loadAdChainError(IllegalArgumentException("广告加载链路超时"))
            return
        }
        val adStateListener =
            object : CommonAdStateListener(adId, sadaAdCallback) {
                // Retries with the same ad id, so only the time and count limits stop the chain.
                override fun onAdLoadError() {
                    loadBannerAd(
                        context, adId, container, sadaAdCallback,
                        loadAdChainUseTime + (SystemClock.elapsedRealtime() - loadAdRequestStartTime),
                        loadAdCount + 1
                    )
                }
            }
        csjAdClient.loadBannerAd(
            context,
            adId,
            container,
            adStateListener
        )
    }

    fun loadFlowAd(
        context: Activity,
        adId: String,
        container: ViewGroup,
        sadaAdCallback: SadaAdCallback,
        loadAdChainUseTime: Long = 0,
        loadAdCount: Int = 0
    ) {
        val loadAdRequestStartTime = SystemClock.elapsedRealtime()
        if (adId.isEmpty()) {
            sadaAdCallback.loadAdChainError(IllegalArgumentException("再无可用的广告配置信息"))
            return
        }
        Log.d("devtag", "loadFlowAd: ${loadAdChainUseTime}")
        // Same chain as banners, but with a 10000 ms limit.
        if (loadAdChainUseTime > 10000 || loadAdCount > 1) {
            sadaAdCallback.loadAdChainError(IllegalArgumentException("广告加载链路超时"))
            return
        }
        val adStateListener =
            object : CommonAdStateListener(adId, sadaAdCallback) {
                override fun onAdLoadError() {
                    loadFlowAd(
                        context,
                        adId,
                        container,
                        sadaAdCallback,
                        loadAdChainUseTime + (SystemClock.elapsedRealtime() - loadAdRequestStartTime),
                        loadAdCount + 1
                    )
                }
            }
        csjAdClient.loadFlowAd(
            context,
            adId,
            container,
            adStateListener
        )
    }
}
