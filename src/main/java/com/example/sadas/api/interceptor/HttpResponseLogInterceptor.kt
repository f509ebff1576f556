/*
 * Passes each request on and returns its response unchanged, adding no headers.
 */
package com.example.sadas.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class HttpResponseLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
