/*
 * Turns a name or URL into a stable file name by hashing it with MD5.
 */
package com.lanbetix.common.zennefen.utils

import java.security.MessageDigest

object FileUtil {

    /**
     * 将字符串文件名或URL转换为MD5哈希字符串
     * @param name 输入的文件名或URL
     * @param extension 文件扩展名（可选）
     * @return 返回哈希化后的文件名
     */
    fun hashFileName(name: String, extension: String = ""): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(name.toByteArray())
        // Each byte becomes two lowercase hex digits, 32 in total. With extension "mp3", ".mp3" is
        // appended.
        val hash = digest.joinToString("") { "%02x".format(it) }
        return if (extension.isNotBlank()) "$hash.$extension" else hash
    }
}
