/*
 * String helpers for integer parsing, character and phone number checks, phone masking, MD5 hex
 * digests and splitting payment strings on "=".
 */
package com.zennefen.music.ext

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

/**
 * Yields the Int or, on failure, the same String, so the result type is Any.
 */
fun String.tryParseInt() = try {
    Integer.parseInt(this)
} catch (e: Exception) {
    this
}

fun String.containsUighur(): Boolean {
    val regex =
        "[–~!@—#$%^&*()_“”+={}（）￥/|<>、【】《》:：，·.,。？'?a;；\\s¥\"-zA-z0-9-\\u4e00-\\u9fa5]+"
    // True when any character falls outside the allowed set; an empty string also gives true,
    // since + needs one match.
    return !Pattern.compile(regex).matcher(this).matches()

}

fun String.phoneNumber(): Boolean {
    return length == 11 && startsWith("1")
}


/**
 * "13812345678" becomes "138****5678".
 */
fun String.handlePhoneNumber(): String {
    if (this.length != 11) {
        throw IllegalArgumentException("Invalid phone number length. Expected 11 digits.")
    }
    val prefix = this.substring(0, 3)  // 获取前3位
    val suffix = this.substring(7)     // 获取后4位
    return "$prefix****$suffix"        // 返回格式化后的手机号
}


@Throws(NoSuchAlgorithmException::class)
fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this.toByteArray())
    val sb = StringBuilder(digest.size * 2)

    for (b in digest) {
        var hex = Integer.toHexString(b.toInt())
        if (b < 0x10.toByte()) {
            hex = "0$hex"
        }
        // Negative bytes print as eight hex digits and small ones get a leading 0, so only the
        // last two are kept: -1 gives ff, 5 gives 05.
        sb.append(hex.substring(hex.length - 2))
    }

    return sb.toString()
}

fun String.payForMusic(): String {
    return this.split("=").getOrNull(0)?:"unknown"
}
fun String.payOrderIdMusic(): String {
    return this.split("=").getOrNull(1)?:""
} fun String.payProductId(): String {
    return this.split("=").getOrNull(2)?:""
}
