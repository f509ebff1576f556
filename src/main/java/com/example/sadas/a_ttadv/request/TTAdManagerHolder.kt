/*
 * Initialises TTAdSdk with the stored app id, the app's name, mediation on and debug off. It then
 * starts the SDK and logs whether it succeeded or failed.
 */
package com.example.sadas.a_ttadv.request

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.R
import com.example.sadas.store.csjAppId
import com.example.sadas.utils.LogHelper

/**
 * 穿山甲SDK初始化:同意隐私协议后调用,未就绪时再次调用会重新启动
 */
object TTAdManagerHolder {
    fun init(context: Context) {
        if (TTAdSdk.isSdkReady()) return
        // The application context is passed, so the SDK is never handed an Activity.
        TTAdSdk.init(context.applicationContext, TTAdConfig.Builder().appId(csjAppId).appName(context.getString(R.string.app_name)).useMediation(true).debug(false).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() { LogHelper.d("TTAdManagerHolder", "穿山甲初始化成功") }
            override fun fail(code: Int, msg: String?) { LogHelper.d("TTAdManagerHolder", "穿山甲初始化失败 $code $msg") }
        })
    }
}
