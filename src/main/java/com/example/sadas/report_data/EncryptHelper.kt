/*
 * Provides encryption helpers that all return Base64 text: a random 16-character AES key, AES/CBC
 * encryption with that key, and RSA encryption under an embedded X.509 public key. Both encrypt
 * functions catch every exception and return null, so callers must check for null rather than
 * expect a throw.
 */
package com.example.sadas.report_data

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptHelper {
    private const val AES_ALGORITHM = "AES/CBC/PKCS5Padding"
    private const val RSA_ALGORITHM = "RSA/ECB/PKCS1Padding"

    /**
     * Parsed once when the object first initialises; if parsing fails, initialising EncryptHelper
     * fails.
     */
    private val publicKey: PublicKey = run {
        val sPublicKey =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD9ZEzmj4sUOL7upDIOURQXKouimpF/BRwSLIEbKgthuvXyK7y3tbaimTQF0UhUx2kE9YEs3e6dnco44RC242VbpXYZVwsn3DTaw8krHkUTdVf8lVdNbmXLHMa5jPOaIYfTGdPWulJ3KQpOE5o2BiaQHFPj8cAt8EFYUbbew43DIQIDAQAB"
        val pubX509 = X509EncodedKeySpec(sPublicKey.decodeFromBase64())
        KeyFactory.getInstance("RSA").generatePublic(pubX509)
    }

    private val random = SecureRandom()

    //生成16位随机AES密钥，由大小写字母和数字组成
    fun makeRandomSecretKeyOfAES(): String {
        val list = mutableListOf<String>()
        repeat(16) {
            // Each of the 16 characters is a digit or a letter with even odds; a letter's case is
            // a second coin flip, e.g. 'a' + 3 gives 'd'.
            if (0 == (random.nextInt(2) % 2)) {
                list.add(((if (random.nextInt(2) % 2 == 0) 'A' else 'a') + random.nextInt(26)).toString())
            } else {
                list.add(random.nextInt(10).toString())
            }
        }

        return list.joinToString("")
    }

    //AES加密后base64位再编码
    fun encryptWithAESToBase64(data: ByteArray, secretKey: ByteArray) =
        if (data.isEmpty() || secretKey.isEmpty()) {
            null
        } else {
            try {
                val cipher = Cipher.getInstance(AES_ALGORITHM)
                val sk = SecretKeySpec(SecretKeySpec(secretKey, "AES").encoded, "AES")
                // The key bytes also serve as the IV, so the key must be exactly 16 bytes or init
                // throws and the result is null; a 16-letter ASCII key from
                // makeRandomSecretKeyOfAES meets this.
                val ivSpec = IvParameterSpec(secretKey)
                cipher.init(Cipher.ENCRYPT_MODE, sk, ivSpec)
                cipher.doFinal(data).encodeToBase64()
            } catch (e: Exception) {
                null
            }
        }

    //RSA加密后base64位再编码
    fun encryptWithRSAToBase64(data: ByteArray) =
        try {
            val cipher = Cipher.getInstance(RSA_ALGORITHM)
            // PKCS#1 padding caps the input at the key's byte length minus 11; longer data throws
            // and yields null.
            cipher.init(Cipher.ENCRYPT_MODE, this.publicKey)
            cipher.doFinal(data).encodeToBase64()
        } catch (e: Exception) {
            null
        }

    /**
     * Base64.DEFAULT wraps lines at 76 characters and appends a newline, so the output contains
     * line breaks.
     */
    internal fun ByteArray.encodeToBase64() = String(Base64.encode(this, Base64.DEFAULT))

    internal fun String.decodeFromBase64() = Base64.decode(this, Base64.DEFAULT)
}
