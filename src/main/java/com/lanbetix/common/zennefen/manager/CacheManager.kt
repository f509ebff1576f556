/*
 * Measures, reports and trims the app's cache directory. Sizes come from a recursive walk that
 * sums file lengths. getCacheSize turns that total into megabytes with at most two decimals, so
 * 1572864 bytes gives "1.5 M". Clearing can delete the whole tree in the background, remove the
 * oldest files once an upper bound is passed, or delete entries older than an age cutoff.
 */
package com.lanbetix.common.zennefen.manager

import android.content.Context
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// 获取缓存大小
fun getDirectorySize(directory: File): Long {
    var size: Long = 0
    if (directory.isDirectory) {
        // listFiles returns null on an I/O error, so such a directory counts as zero.
        directory.listFiles()?.forEach { file ->
            size += if (file.isDirectory) {
                getDirectorySize(file)
            } else {
                file.length()
            }
        }
    } else {
        size = directory.length()
    }
    return size
}

suspend fun getCacheSize(context: Context): String {
    return CoroutineScope(Dispatchers.Default).async {
        val cacheDir = context.cacheDir
        val cacheSize = getDirectorySize(cacheDir)
        val cacheSizeMB = cacheSize.toDouble() / (1024 * 1024)
        return@async DecimalFormat("#.##").format(cacheSizeMB) + " M"
    }.await()
}

// 递归删除所有缓存文件夹
fun clearCacheDirectory(directory: File): Boolean {
    // Children are deleted first because a directory must be empty before it can be deleted; the
    // given directory itself is removed too.
    return if (directory.isDirectory) {
        val children = directory.listFiles()
        children?.forEach { child ->
            clearCacheDirectory(child)
        }
        directory.delete()
    } else {
        directory.delete()
    }
}

// 使用协程递归删除所有缓存文件夹
fun clearCache(context: Context) {
    val cacheDir = context.cacheDir
    CoroutineScope(Dispatchers.Default).launch {
        clearCacheDirectory(cacheDir)
    }
}

fun clearCacheIfExceedsLimit(context: Context, maxSizeMB: Long = 500, minSizeMB: Long = 250) {
    val maxSizeBytes = maxSizeMB * 1024 * 1024
    val minSizeBytes = minSizeMB * 1024 * 1024
    var cacheSize = getDirectorySize(context.cacheDir)
    if (cacheSize > maxSizeBytes) {
        // Oldest files go first, and only plain top-level files are deleted. Subdirectories are
        // skipped but still counted, so with the defaults a 600 MB cache is trimmed until it is at
        // or below 250 MB.
        context.cacheDir.listFiles()?.sortedBy { it.lastModified() }?.forEach { file ->
            if (cacheSize > minSizeBytes) {
                if (file.isFile) {
                    // 更新缓存大小
                    cacheSize -= file.length()
                    file.delete()
                }
            } else {
                return
            }
        }
    }
}

// 清除指定天数以前的文件
fun clearCacheOlderThan(context: Context, days: Int = 3) {
    val cacheDir = context.cacheDir
    // With days = 3, top-level entries last modified more than 72 hours ago are deleted along with
    // their contents.
    val thresholdDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
    cacheDir.listFiles()?.forEach { file ->
        if (file.lastModified() < thresholdDate) {
            file.deleteRecursively()
        }
    }
}
