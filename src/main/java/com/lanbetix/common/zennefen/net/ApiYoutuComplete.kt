/*
 * Retrofit interface for one keyword-completion GET whose reply is decoded as an untyped List, not
 * ApiResult.
 */
package com.lanbetix.common.zennefen.net

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiYoutuComplete {

    //联想词
    @GET("complete/search")
    suspend fun queryKeyComplete(
        @Query("client") client: String?,
        @Query("ds") ds: String?,
        @Query("q") keyWord: String,
    ): List<Any>


}
