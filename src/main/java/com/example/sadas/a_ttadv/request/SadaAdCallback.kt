/*
 * Callbacks for one third-party ad request, each keyed by ad id; the data result delivers the
 * loaded TTNativeExpressAd, and chain failures arrive as an exception.
 */
package com.example.sadas.a_ttadv.request

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

interface SadaAdCallback {

    fun onThirdPartAdRequestSuccess(adId: String)

    fun onThirdPartAdDataResult(adId: String, mTTNativeExpressAd: TTNativeExpressAd)

    fun onThirdPartAdShow(adId: String)

    fun onThirdPartAdClick(adId: String)

    fun onThirdPartAdClose(adId: String)

    fun loadAdChainError(e: Exception)

}
