/*
 * OkHttp interceptor that forwards each request unchanged and returns its response as is.
 */
package com.lanbetix.common.zennefen.net

import okhttp3.Interceptor
import okhttp3.Response

class HttpResponseLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

}
