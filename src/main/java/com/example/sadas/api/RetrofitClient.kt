/*
 * Builds one shared OkHttp client and a Retrofit instance on top of it, aimed at a fixed base URL
 * and decoding bodies with Gson. API_SERVICE is created from RETROFIT on first access, so every
 * caller shares the same client, connection pool and interceptors.
 */
package com.example.sadas.api

import com.example.sadas.BuildConfig
import com.example.sadas.api.interceptor.CommonParamsInterceptor
import com.example.sadas.api.interceptor.DecryptResponseInterceptor
import com.example.sadas.api.interceptor.HttpResponseLogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://api.app-host.example:8483/"

    /**
     * OkHttp runs these interceptors in the order added on the way out and in reverse on the way
     * back, so the response logger sees whatever interceptors added after it return.
     */
    private val OK_HTTP_CLIENT = OkHttpClient.Builder()
        .callTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(5, 60, TimeUnit.SECONDS))
        .addInterceptor(CommonParamsInterceptor())
        .addInterceptor(HttpResponseLogInterceptor())
        .apply {
            if ("2" == "2" || BuildConfig.NEED_DECRYPT_SERVER_RESPONSE) addInterceptor(DecryptResponseInterceptor())
        }
        .build()

    val RETROFIT: Retrofit = Retrofit.Builder()
        .client(OK_HTTP_CLIENT)
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val API_SERVICE: ApiService by lazy { RETROFIT.create(ApiService::class.java) }
}
