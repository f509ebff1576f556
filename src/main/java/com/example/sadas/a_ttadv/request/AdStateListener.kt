/*
 * Callbacks an ad client fires as an ad loads, fails, delivers its express ad, shows, is clicked
 * or closes.
 */
package com.example.sadas.a_ttadv.request

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 *
 * @Description:   广告请求回调
 */

interface AdStateListener {

    fun onAdLoadSuccess()

    fun onAdLoadError()

    fun onAdData(mTTNativeExpressAd: TTNativeExpressAd)

    fun onAdShow()

    fun onAdClick()

    fun onAdClosed()
}
