/*
 * Keeps one AES key stored as a Base64 string under "generate_key" and uses it to encrypt or
 * decrypt whole files as streams. generateKey either loads that string through stringToSecretKey
 * or creates a new key and stores it via secretKeyToString, so later calls and later runs get the
 * same key. encryptFile and decryptFile each build their own Cipher and copy the input through it
 * in 1024-byte reads. A file only round-trips when both calls get the same key.
 */
package com.lanbetix.common.zennefen.manager

import android.util.Base64
import com.lanbetix.common.zennefen.utils.MMKVUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object GenerateManager {

    // 读取本地的key值，不存在时生成新密钥
    @Throws(NoSuchAlgorithmException::class)
    fun generateKey(): SecretKey {
        // The empty default is what marks "no key stored yet" and sends control to the generating
        // branch.
        val mySecretKey =
            MMKVUtil.mmkv.decodeString("generate_key", "") as String

        return if (mySecretKey.isEmpty()) {
            // 密钥不存在，生成新密钥
            val keyGenerator = KeyGenerator.getInstance("AES")
            // 128 bits gives 16 key bytes, which Base64 encodes to 24 characters before the
            // trailing newline that Base64.DEFAULT appends.
            keyGenerator.init(128) // 使用128位密钥长度
            val newSecretKey = keyGenerator.generateKey()
            // 保存密钥
            // 重新编码回Base64字符串
            val base64Str = secretKeyToString(newSecretKey)
            // The key is stored before returning, so the next call takes the else branch and
            // rebuilds this same key instead of generating another.
            MMKVUtil.put("generate_key", base64Str)
            newSecretKey
        } else {
            val read = MMKVUtil.mmkv.decodeString("generate_key", "") as String
            stringToSecretKey(read)
        }
    }

    fun secretKeyToString(secretKey: SecretKey): String {
        val keyBytes = secretKey.encoded
        return Base64.encodeToString(keyBytes, Base64.DEFAULT)
    }

    fun stringToSecretKey(keyString: String): SecretKey {
        val keyBytes = Base64.decode(keyString, Base64.DEFAULT)  // Base64解码字符串
        // SecretKeySpec wraps the decoded bytes as they are, so the key length is whatever was
        // stored: 16 bytes for keys made by generateKey.
        return SecretKeySpec(keyBytes, "AES")  // 创建密钥
    }



    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptFile(
        key: SecretKey, inputFile: File, outputFile: File
    ) {
        // Asks for plain "AES", so the provider's default mode and padding apply; decryptFile
        // requests the same string so both sides match.
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, key)

        val inputStream: InputStream = FileInputStream(inputFile)
        // Opening the output stream creates or truncates outputFile before any input is read.
        val outputStream: OutputStream = FileOutputStream(outputFile)

        val inputBytes = ByteArray(1024)
        var byteRead: Int
        while ((inputStream.read(inputBytes).also { byteRead = it }) != -1) {
            // update only emits whole cipher blocks. With AES's 16-byte block, a 1000-byte read
            // gives 992 bytes and keeps 8 buffered. When no block is complete it may return null,
            // hence the check.
            val outputBytes = cipher.update(inputBytes, 0, byteRead)
            if (outputBytes != null) {
                outputStream.write(outputBytes)
            }
        }
        // doFinal flushes the buffered tail; without it the last partial block would be missing
        // from the output file.
        val outputBytes = cipher.doFinal()
        if (outputBytes != null) {
            outputStream.write(outputBytes)
        }

        inputStream.close()
        outputStream.close()
    }


    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptFile(
        key: SecretKey, inputFile: File, outputFile: File
    ) {
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, key)

        val inputStream: InputStream = FileInputStream(inputFile)
        val outputStream: OutputStream = FileOutputStream(outputFile)

        val inputBytes = ByteArray(1024)
        var byteRead: Int
        while ((inputStream.read(inputBytes).also { byteRead = it }) != -1) {
            val outputBytes = cipher.update(inputBytes, 0, byteRead)
            if (outputBytes != null) {
                outputStream.write(outputBytes)
            }
        }
        // With a key other than the one used in encryptFile, or with cut-off input, failure
        // typically surfaces here as one of the declared exceptions rather than in update.
        val outputBytes = cipher.doFinal()
        if (outputBytes != null) {
            outputStream.write(outputBytes)
        }

        inputStream.close()
        outputStream.close()
    }

}
