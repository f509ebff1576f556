/*
 * Decrypts an AES/CBC/PKCS5-padded configuration string and returns the UTF-8 text. The first 16
 * characters of the input are the IV, and the rest is Base64 ciphertext. Any failure is logged and
 * returns an empty string instead of throwing, such as input under 16 characters, bad Base64 or a
 * padding mismatch.
 */
package com.example.sadas.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun decryptConfigAES(encryptedText: String): String {
    return try {
        val aesKey = "YOUR_AES_KEY_16B"
        val iv = encryptedText.substring(0, 16)
        val encryptedData = encryptedText.substring(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keyBytes = aesKey.toByteArray() // 密钥
        // The IV bytes are the characters' default-charset encoding, so 16 ASCII characters give
        // the 16 bytes CBC requires. Any other length makes init throw, which the catch handles.
        val ivBytes = iv.toByteArray() // 初始化向量

        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes, "AES"),
            IvParameterSpec(ivBytes)
        )

        val decoded: ByteArray = Base64.decode(encryptedData, Base64.DEFAULT)
        val decrypted = cipher.doFinal(decoded)
        LogHelper.e("解密 2：" + decrypted)
        val json = String(decrypted, StandardCharsets.UTF_8)
        LogHelper.e("AES解密后json：$json")
        json
    } catch (e: Exception) {
        LogHelper.e("解密错误: $e")
        e.printStackTrace()
        LogHelper.e("解密错误:kkkkkkkkkk")
        ""
    }
}
