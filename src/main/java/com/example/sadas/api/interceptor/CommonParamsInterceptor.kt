/*
 * Adds common headers to every outgoing OkHttp request, including a signature and a timestamp. The
 * timestamp is the local clock shifted by the server offset that the response interceptors keep in
 * apiTimestampAndLocalLimit or in preferences. The API name is the URL path after the fixed host
 * prefix, and the sign is an MD5 over a fixed prefix, that path and the timestamp.
 */
package com.example.sadas.api.interceptor

import com.example.sadas.store.apiTimestampAndLocalLimit
import com.example.sadas.store.reportId
import com.example.sadas.store.userLanguage
import com.example.sadas.store.userToken
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.getSpValue
import com.lzx.starrysky.utils.md5
import okhttp3.Interceptor
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The timestamp is computed once and used for both the sign and the timestamp header, so
        // the two always agree.
        val timestamp = getCurTimestamp()
        val api = getApiName(chain.request().url.toString())
        val sign = initSign(api, timestamp)

        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("deviceId", reportId)
                .addHeader("X-Access-Token", userToken)
                .addHeader("X-APP-VERSION", "v2.0.0")
                .addHeader("X-APP-CLIENT", "Android")
                .addHeader("X-APP-LANGUAGE", userLanguage)//手机当前系统语言(系统语言选中的key)
                .addHeader("X-APP-J-PUSH-REGISTRATION-ID", getSpValue("j_push_registration_id_key", ""))
                .addHeader("sign", sign)
                .addHeader("timestamp", timestamp)
                .build()
        )
    }

    /**
     * 获取接口名
     *
     * 示例：https://appapi.example:8483/sada/v1/test，返回：sada/v1/test
     */
    private fun getApiName(url: String): String {
        // Only this exact host prefix is stripped: a URL on another host keeps its scheme and host
        // in the name, and any query string is dropped.
        return url.removePrefix("https://appapi.example:8483/")
            .removePrefix("/")
            .substringBefore("?")
            .trim()
            .apply {
                LogHelper.d("CommonParamsInterceptor", "url api name = $this")
            }
    }

    /**
     * 统一生成签名
     */
    private fun initSign(api: String, curTimestamp: String) = "YOUR_APP_SECRET${api}${curTimestamp}".md5()

    /**
     * 统一生成当前时间
     */
    private fun getCurTimestamp(): String {
        // An in-memory offset of 0 is treated as unset, so the persisted value is read instead,
        // even when the real offset is 0.
        val offsetMilliseconds = if (apiTimestampAndLocalLimit == 0L) {
            getSpValue("api_local_timestamp_limit", 0L)
        } else {
            apiTimestampAndLocalLimit
        }
        // The offset is local minus server time, so subtracting it approximates server time: local
        // 1000500 with offset 500 sends 1000000.
        val newTimestamp = System.currentTimeMillis() - offsetMilliseconds
        return newTimestamp.toString()
    }
}
