/*
 * Reports external storage size from StatFs, returning 0 bytes or a fixed message when the storage
 * is not mounted.
 */
package com.example.sadas.utils

import android.os.Environment
import android.os.StatFs

/**
 * 获取存储空间信息
 */
object StorageUtil {

    /**
     * 获取 SD 卡可用空间大小 (单位: 字节)
     */
    fun getSDCardAvailableSizeBytes(): Long {
        if (!isSDCardAvailable()) {
            return 0L
        }
        val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        // Bytes are free blocks times block size, both as Long, so large volumes do not overflow
        // Int.
        return stat.availableBlocksLong * stat.blockSizeLong
    }

    /**
     * 获取 SD 卡总空间大小 (单位: 字节)
     */
    fun getSDCardTotalSizeBytes(): Long {
        if (!isSDCardAvailable()) {
            return 0L
        }
        val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        return stat.blockCountLong * stat.blockSizeLong
    }

    /**
     * 判断 SD 卡是否可用
     */
    fun isSDCardAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 获取 SD 卡存储空间信息
     */
    fun getSDCardInfo(): String {
        if (!isSDCardAvailable()) {
            return "SD 卡不可用"
        }

        val total = getSDCardTotalSizeBytes()
        val available = getSDCardAvailableSizeBytes()

        // MB values use integer division by 1,048,576, and the warning shows below 100 MB: 150 MB
        // free is 157,286,400 bytes and gets the enough-space line.
        return """
                📂 SD 卡状态:
                🔹 总空间: $total 字节 (${total / (1024 * 1024)} MB)
                🔹 可用空间: $available 字节 (${available / (1024 * 1024)} MB)
                ${if (available < 100 * 1024 * 1024) "⚠️ 警告: SD 卡可用空间不足!" else "✅ 空间充足"}
            """.trimIndent()
    }

}
