/*
 * Retrofit interface posting an encrypted event payload as the request body to report_event,
 * relative to the base URL.
 */
package com.lanbetix.common.zennefen.net

import com.lanbetix.common.zennefen.domain.EncryptedPayload
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadApiGather {

     /**
      * 加密数据上传接口
      */
     @POST("report_event")
     suspend fun reportEncrypted(
         @Body body: EncryptedPayload,
     ): ApiResult<Any>
}
