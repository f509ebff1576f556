/*
 * Runtime download job wrapping a DownloadFile with a pause flag, a type tag, the OkHttp Call in
 * flight and optional callbacks for success, failure, progress, pause changes and size or speed
 * text.
 */
package com.lanbetix.common.zennefen.net.bean

import okhttp3.Call

/**
 * 下载任务（带状态回调）
 */
data class DownloadTask(
    val downloadFile: DownloadFile,//下载数据对象
    var isPause: Boolean,//是否暂停
    var type: String,
    var lastUpdateTime: Long = 0L, // 上次更新时间
    var call: Call? = null,//下载请求对象
    var success: (() -> Unit)? = null,//下载成功
    var fail: (() -> Unit)? = null,//下载失败
    var progress: ((Int) -> Unit)? = null,//下载进度
    var paused: ((Boolean) -> Unit)? = null, // 暂停状态回调
    var downloadSize: ((totalSize: String, downloadedSize: String, speed: String, progressPercent: Int) -> Unit)? = null
) {
    // 哈希顺序：downloadFile、lastUpdateTime、isPause、type 在前
    override fun hashCode(): Int {
        // Uses DownloadFile's own hashCode, so price_type and is_buy never affect a task's hash.
        var result = downloadFile.hashCode()
        result = 31 * result + lastUpdateTime.hashCode()
        result = 31 * result + isPause.hashCode()
        result = 31 * result + type.hashCode()
        // Null members add 0. Every field is a var, so the hash shifts when any is reassigned.
        result = 31 * result + (call?.hashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (fail?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (paused?.hashCode() ?: 0)
        result = 31 * result + (downloadSize?.hashCode() ?: 0)
        return result
    }
}
