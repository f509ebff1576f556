/*
 * Defines string constants for server response codes and a Retrofit endpoint that posts a push
 * token and member id as form-encoded fields.
 */
package com.lanbetix.common.zennefen.net

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BaseApiService {
    companion object {
        const val RESPONSE_CODE_PAY_MUSIC_REPEAT = "40030"//歌曲已经被购买
        const val RESPONSE_CODE_MUSIC_DELETE = "40029"//音乐已被下架         40029
        const val RESPONSE_CODE_SUCCESS = "200"//请求成功      200
        const val RESPONSE_CODE_VIP_LOSE_EFFICACY = "401"//VIP过期       401
        const val RESPONSE_CODE_UN_KNOW = "1001"//未知的错误
    }


    /**
     * Both fields default to null, and Retrofit skips a form field whose value is null, so either
     * may be sent alone.
     */
    @FormUrlEncoded
    @POST("api/v1/report")
    suspend fun pushToken(
        @Field("push_token") pushToken: String? = null,
        @Field("member_id") memberId: String? = null
    ): ApiResult<Any>
}
