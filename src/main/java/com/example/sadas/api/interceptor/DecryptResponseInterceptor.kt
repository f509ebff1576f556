/*
 * Runs after the network call to track the clock offset and decrypt response payloads. A timestamp
 * header on any response updates the shared apiTimestampAndLocalLimit offset that
 * CommonParamsInterceptor subtracts when signing. The body is then read once; a string data field
 * of at least 16 characters is decrypted and the plaintext replaces the whole body. In every other
 * case the original text comes back in a rebuilt body.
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
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * 解密服务端返回的加密数据
 */
class DecryptResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val timestamp = response.headers["timestamp"]
        if (timestamp != null) {
            // An unparsable header becomes 0, which makes the offset equal to the whole current
            // time.
            val time = timestamp.toLongOrNull()?:0L
            val current = System.currentTimeMillis()
            val difference = current - time
            if (difference != apiTimestampAndLocalLimit){
                LogHelper.d("DecryptResponseInterceptor", "本地时间与服务器时间差异值$difference")
                val previousDifference = apiTimestampAndLocalLimit
                apiTimestampAndLocalLimit = difference
                // Small drift is kept in memory only. For example, a stored 1000 and a new 400000
                // differ by 399000 ms, which is over 300000, so the new offset is persisted.
                if (abs(previousDifference - difference) > 300000L) {
                    putSpValue("api_local_timestamp_limit",difference)
                }
            }
        }

        val contentType = response.body?.contentType()
        // With no body, the response is returned unchanged.
        val responseBody = response.body?.string() ?: return response
        // The body has been read: an answer that is not encrypted is handed on as a new body.
        val plain = response.newBuilder().body(responseBody.toResponseBody(contentType)).build()
        val jsonObject = runCatching { JSONObject(responseBody) }.getOrNull() ?: return plain
        val data = jsonObject.takeIf { it.has("data") }?.getString("data") ?: return plain
        if (data.isEmpty()) return plain
        // The first 16 characters are the IV, so shorter data cannot be decrypted.
        if (data.length < 16) return plain
        // The decrypted text, not the wrapper JSON, becomes the body, with no content type. A
        // failed decryption yields an empty string and falls back to plain.
        return response.newBuilder()
            .body(decryptConfigAES(data).ifEmpty { return plain }.toResponseBody())
            .build()
    }

    private fun decryptConfigAES(encryptedText: String) : String {
        try {
            val iv = encryptedText.substring(0, 16)
            val ciphertextBase64 = encryptedText.substring(16)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(StandardCharsets.UTF_8), "AES")
            val ivSpec = IvParameterSpec(iv.toByteArray(StandardCharsets.UTF_8))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val decryptedBytes = cipher.doFinal(Base64.decode(ciphertextBase64, Base64.DEFAULT))
            return String(decryptedBytes, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
