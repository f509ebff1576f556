/*
 * Converts between dp and px using the system display density, and formats a byte count held in a
 * string as K, M or G text.
 */
package com.example.sadas.utils

import android.content.res.Resources

fun dpToPx(dp: Float): Float {
    // 获取设备的屏幕密度
    val density = Resources.getSystem().displayMetrics.density
    // 将 dp 单位转换为 px 单位
    return dp * density
}

fun pxToDp(px: Float): Float {
    // 获取设备的屏幕密度
    val density = Resources.getSystem().displayMetrics.density
    // 将 px 单位转换为 dp 单位
    return px / density
}

/**
 * 将字符串类型的字节数转化为K或M或G
 * @receiver String
 * @return String
 */
fun String.convertBytes(): String {
    // Non-numeric text and counts under 1024 both give "0K".
    val bytes = this.toLongOrNull() ?: return "0K"  // 转换失败返回0K

    if (bytes < 1024) {
        return "0K"  // 小于1K返回0K
    }

    val units = arrayOf("K", "M", "G")
    var unitIndex = 0
    var convertedValue = bytes / 1024.0
    val conversionFactor = 1024.0

    // 转换逻辑
    while (convertedValue >= conversionFactor && unitIndex < units.size - 1) {
        convertedValue /= conversionFactor
        unitIndex++
    }

    return when (unitIndex) {
        0 -> "%.0f%s".format(convertedValue, units[unitIndex])  // 以K为单位
        1 -> when {  // 以M为单位
            // Whole values drop decimals. For example, 2097152 bytes gives "2M", while 1572864
            // bytes is 1536K, which becomes 1.5 and prints as "1.5M".
            convertedValue % 1 == 0.0 -> "%.0f%s".format(convertedValue, units[unitIndex])
            else -> "%.1f%s".format(convertedValue, units[unitIndex])
        }
        2 -> when {  // 以G为单位
            convertedValue % 1 == 0.0 -> "%.0f%s".format(convertedValue, units[unitIndex])
            else -> "%.2f%s".format(convertedValue, units[unitIndex])
        }
        else -> "0KB"  // 异常情况
    }
}

/**
 * Both this extension and the top-level dpToPx(Float) would compile to a static dpToPx(float). The
 * JvmName keeps their JVM signatures from clashing.
 */
@JvmName("dpToPxOf")
fun Float.dpToPx(): Float = dpToPx(this)
