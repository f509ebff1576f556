/*
 * Rewrites successful HTTP responses by parsing the body as JSON, decrypting its "result" string
 * with AES-CBC and putting it back, then saving the gap between local time and the body's
 * "timestamp" in the shared apiTimestampAndLocalLimit and in preferences. Non-200 responses pass
 * through unchanged, and a parse failure returns the original text.
 */
package com.example.sadas.api.interceptor

import android.util.Base64
import com.example.sadas.store.apiTimestampAndLocalLimit
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.putSpValue
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * 解密服务端返回的加密数据
 */
class NewDecryptResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 200){
            // The body can be read only once, so every later return builds a fresh body from this
            // string.
            val responseBody = response.body?.string()
            try {
                if (responseBody.isNullOrEmpty()) return response.newBuilder().body(responseBody.orEmpty().toResponseBody(response.body?.contentType())).build()
                val jsonObject = JSONObject(responseBody)
                val time = jsonObject.optLong("timestamp")
                val data = jsonObject.optString("result")
                // When decryption fails it returns an empty string, so the original "result" value
                // is kept.
                jsonObject.putOpt("result",decryptConfigAES(data).ifEmpty { jsonObject.opt("result") })
                val current = System.currentTimeMillis()
                // For example, local 1000500 minus server 1000000 gives 500; a missing timestamp
                // makes optLong return 0, so the difference equals the local time.
                val difference = current - time
                // Memory and preferences are written only when the difference changes.
                if (difference != apiTimestampAndLocalLimit){
                    LogHelper.d("NewDecryptResponseInterceptor", "本地时间与服务器时间差异值$difference")
                    apiTimestampAndLocalLimit = difference
                    putSpValue("api_local_timestamp_limit",difference)
                }
                // This rebuilt body is created without the original content type.
                return response.newBuilder()
                    .body(jsonObject.toString().toResponseBody())
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                return response.newBuilder()
                    .body(responseBody.orEmpty().toResponseBody(response.body?.contentType()))
                    .build()
            }
        }
        return response
    }

    private fun decryptConfigAES(encryptedText: String) : String {
        try {
            // The first 16 characters are the IV and the rest is Base64 ciphertext; shorter input
            // throws and ends in an empty result.
            val iv = encryptedText.substring(0, 16)
            val ciphertextBase64 = encryptedText.substring(16)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(StandardCharsets.UTF_8), "AES")
            val ivSpec = IvParameterSpec(iv.toByteArray(StandardCharsets.UTF_8))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val decryptedBytes = cipher.doFinal(Base64.decode(ciphertextBase64, Base64.DEFAULT))
            LogHelper.e("解密 2：" + decryptedBytes)
            val jsonString = String(decryptedBytes, StandardCharsets.UTF_8)
            LogHelper.e("AES解密后json："+jsonString)
            return jsonString
        } catch (e: Exception) {
            LogHelper.e("解密错误: " + e)
            e.printStackTrace()
            LogHelper.e("解密错误:kkkkkkkkkk")
        }
        // An empty string tells the caller that decryption failed.
        return ""
    }
}
