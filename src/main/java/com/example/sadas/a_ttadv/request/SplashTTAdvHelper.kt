/*
 * Loads and shows an app-open splash ad in a caller-supplied container. loadSplashAd starts the
 * request in a coroutine with a slot from buildSplashAdSlot, which is sized to the screen and
 * carries mediation request info. It shows the ad through showSplashAd only after rendering
 * succeeds. The caller hears back through three lambdas: errorInvoke when loading or rendering
 * fails, showInvoke when the ad appears, and closeInvoke when it is dismissed.
 */
package com.example.sadas.a_ttadv.request

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.example.sadas.ext.getScreenHeightWindowManager
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.store.csjAdvSplashId
import com.example.sadas.store.csjAppId
import com.example.sadas.store.csjDdAdvCodeId
import com.example.sadas.utils.LogHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//开屏穿山甲
private var loadSplashAdTime: Long =0
// 构建开屏广告请求
fun Activity.buildSplashAdSlot() = AdSlot.Builder()
    .setCodeId(csjAdvSplashId)
    .setImageAcceptedSize(
        this.getScreenWidth(),
        this.getScreenHeightWindowManager()
    )
    .setMediationAdSlot(
        MediationAdSlot.Builder().setMediationSplashRequestInfo(
            object : MediationSplashRequestInfo("pangle", csjDdAdvCodeId, csjAppId, "") {
            }
        ).build()
    )
    .build()

fun Activity.loadSplashAd(
    splashContainer: ViewGroup,
    errorInvoke: () -> Unit,
    closeInvoke: () -> Unit,
    showInvoke: () -> Unit
) {
    // The request runs in a GlobalScope coroutine, so it is not bound to this Activity's
    // lifecycle. An exception thrown while creating the ad native object or starting the load is
    // caught below and turned into errorInvoke.
    GlobalScope.launch {
        try {
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(this@loadSplashAd)
            loadSplashAdTime = System.currentTimeMillis()
            // The 3000 argument is the SDK load timeout in milliseconds. Results come back through
            // the listener, so this function returns before anything is shown.
            ttAdNative.loadSplashAd(
                buildSplashAdSlot(),
                object : TTAdNative.CSJSplashAdListener {
                    // Load success is deliberately ignored, because the ad is only shown once
                    // rendering succeeds in onSplashRenderSuccess.
                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}
                    // Each SDK failure callback ends in errorInvoke, so the caller should treat
                    // errorInvoke as the signal to continue without the ad.
                    override fun onSplashLoadFail(error: CSJAdError?) {
                        LogHelper.e("广告加载失败1: ${error?.msg}")
                        errorInvoke()
                    }

                    // A render success that carries a null ad is treated as a failure, so the
                    // caller still gets a callback instead of waiting.
                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                        if(ad != null){
                            showSplashAd(ad, splashContainer, closeInvoke, showInvoke)
                        }else{
                            errorInvoke()
                        }
                    }

                    // 开屏广告渲染失败回调，开发者应直接进入APP主页。
                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        errorInvoke()
                    }
                },
                3000
            )
        } catch (e: Exception) {
            LogHelper.e("广告加载失败2: $e")
            errorInvoke()
        }
    }
}

// 展示开屏广告
fun showSplashAd(
    ad: CSJSplashAd,
    container: ViewGroup,
    closeInvoke: () -> Unit,
    showInvoke: () -> Unit
) {
    // 设置交互监听
    ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
            showInvoke()
        }

        // The close type is not inspected, so a skip and a countdown finish both end the same way:
        // the ad's mediation manager is destroyed, then closeInvoke runs.
        override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
            if (csjSplashAd != null) {
                csjSplashAd.mediationManager?.destroy()
            }
            closeInvoke()
        }

        override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {}
    })
    // The listener is attached before the view goes into the container, so the show and close
    // callbacks for this display reach it.
    ad.showSplashView(container)
    val showEc: MediationAdEcpmInfo?  = ad.mediationManager?.showEcpm
    if(showEc!= null){
        val ecpm = showEc.ecpm
        val sdkName = showEc.sdkName
        val slotId = showEc.slotId
        val ritType = showEc.ritType
        val customSdkName = showEc.customSdkName
        val scenarioId = showEc.scenarioId
        val  endTime = System.currentTimeMillis()
    }
}
