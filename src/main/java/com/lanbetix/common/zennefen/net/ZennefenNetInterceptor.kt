/*
 * Adds identity headers to every outgoing request before passing it down the chain: a UUID and
 * device id from BigDataSDK, a fixed os value, the channel, API language, app version, CPU bitness
 * and the user token. Values are read fresh on each call, so a changed language or token applies
 * to the next request.
 */
package com.lanbetix.common.zennefen.net

import android.os.Build
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.bigdata.BigDataSDK
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.getUserToken
import com.lanbetix.common.zennefen.utils.DisplayUtils
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * 网络拦截器
 */
class ZennefenNetInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceid = BigDataSDK.getDeviceId(BaseApplicationManager.mBaseApp)
        Timber.d("deviceid=$deviceid")
        Timber.d("lang=${MultiLanguageUtil.apiLanguage}")
        // Every "v" is removed, e.g. "v1.2.0" becomes "1.2.0".
        Timber.d(DisplayUtils.getVersionName(BaseApplicationManager.mBaseApp).replace("v", ""))

        Timber.d("UUID:${BigDataSDK.getUUID()}")
        // 重写组装 Headers
        val headerBuilder = chain.request().newBuilder()
            .addHeader("uuid", BigDataSDK.getUUID())
            .addHeader("os", "2")
            .addHeader("chan", BaseApplicationManager.mChannel)
            .addHeader("device", deviceid)
            .addHeader("lang", MultiLanguageUtil.apiLanguage)
            .addHeader("version", DisplayUtils.getVersionName(BaseApplicationManager.mBaseApp).replace("v", ""))
            .addHeader("cp",if (Build.SUPPORTED_64_BIT_ABIS.isNullOrEmpty()) "32" else "64")
            .addHeader("token", getUserToken())
        // addHeader appends, so a same-named header already on the request is kept alongside.
        return chain.proceed(headerBuilder.build())
    }

}
