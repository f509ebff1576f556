/*
 * Encrypts a JSON string with AES/CBC/PKCS5Padding under a fixed key and a fresh random IV, and
 * returns Base64 ciphertext with the IV text spliced into it.
 */
package com.lanbetix.common.zennefen.utils

import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesEncryptor {

    private const val AES_KEY = "REPLACE_WITH_32_BYTE_AES_KEY____"
    private const val CHARSET = "UTF-8"
    /**
     * 传入原始 JSON 字符串，返回加密后的 Base64 字符串
     */
    fun encryptData(originalJson: String): String {
        // 1. 生成随机 16 字节 IV，并转为 Base64 字符串
        val ivBytes = ByteArray(16)
        SecureRandom().nextBytes(ivBytes)
        val ivBase64 = Base64.encodeToString(ivBytes, Base64.NO_WRAP)
        // The IV is 16 Base64 characters, not the raw random bytes: 16 bytes encode to 24
        // characters, and the first 16 of them, taken as UTF-8, give the 16 bytes CBC needs.
        val ivString = ivBase64.take(16)

        // 2. 初始化 AES key 和 IV
        val keySpec = SecretKeySpec(AES_KEY.toByteArray(charset(CHARSET)), "AES")
        val iv = ivString.toByteArray(charset(CHARSET))
        val ivParam = IvParameterSpec(iv)
        Log.e("BigDataUtilUpLoad", "ivString = $ivString")
        // 3. 加密数据
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParam)
        val encryptedData = cipher.doFinal(originalJson.toByteArray(charset(CHARSET)))
        val encryptedStr = Base64.encodeToString(encryptedData, Base64.NO_WRAP)

        // 4. 插入 ivString 到指定位置（第8位）
        val finalString = if (encryptedStr.length > 7) {
            encryptedStr.substring(0, 7) + ivString + encryptedStr.substring(7)
        } else {
            encryptedStr + ivString // 长度不足，追加
        }

        return finalString
    }

}
