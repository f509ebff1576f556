/*
 * Holds one shared OkHttpClient and a lazily built Gson-backed Retrofit on top of it. The
 * ApiGather service is created from the Retrofit that
 * BaseApplicationManager.operateFun.getRetrofit() returns.
 */
package com.lanbetix.common.zennefen.net

import com.lanbetix.common.zennefen.BaseApplicationManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    private const val BASE_URL ="https://api.service.example:8180/" //base app的url

    /**
     * 获取okHttpClient
     */
    val OK_HTTP_CLIENT: OkHttpClient = OkHttpClient.Builder().apply {
        callTimeout(60, TimeUnit.SECONDS)
        connectTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)
        // Keeps at most five idle connections, each evicted after 60 idle seconds.
        connectionPool(ConnectionPool(5, 60, TimeUnit.SECONDS))
        // Application interceptors run in the order added, so headers are attached before the
        // pass-through interceptor sees the request.
        addInterceptor(ZennefenNetInterceptor())
        addInterceptor(HttpResponseLogInterceptor())
    }.build()

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(OK_HTTP_CLIENT)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val getApiGather: ApiGather by lazy { BaseApplicationManager.operateFun.getRetrofit().create(ApiGather::class.java) }
}
