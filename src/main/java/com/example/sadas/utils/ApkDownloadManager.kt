/*
 * Downloads an APK with OkDownload into the app's files directory and forwards the library's
 * callbacks to a smaller four-method listener. The target file is named after the md5 of the URL,
 * so one URL always maps to one path. Callers see onStart, then onProgress updates, then
 * onComplete or onError. Cancellation, warnings and library errors are all reported through
 * onError, so a caller only needs one failure path.
 */
package com.example.sadas.utils

import com.example.sadas.SadaApplication
import com.example.sadas.ext.md5
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import java.io.File

object ApkDownloadManager {

    /**
     * This is evaluated when the object is first touched, so SadaApplication.application must
     * already be set by then.
     */
    private val DOWNLOAD_DIR = File(SadaApplication.application.filesDir, "download")

    interface DownloadListener {
        fun onStart()
        fun onProgress(percent: Int)
        fun onComplete(file: File)
        fun onError(e: Exception)
    }

    fun startDownloadApk(downloadUrl: String, listener: DownloadListener) {
        val task = DownloadTask.Builder(
            downloadUrl,
            File(DOWNLOAD_DIR, "apk/${downloadUrl.md5()}.apk")
        )
            .setMinIntervalMillisCallbackProcess(1000) // 每1000ms更新进度
            .setConnectionCount(1) // 设置下载块数
            .setPreAllocateLength(true) // 下载前预留空间
            .build()
        task.enqueue(object : DownloadListener3() {

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                LogHelper.d("ApkDownloadManager","下载重试: $cause")
            }

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                LogHelper.d("ApkDownloadManager","下载已连接上,分块数:$blockCount ,当前开始下载位置: $currentOffset ,文件大小: $totalLength")
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                LogHelper.d("ApkDownloadManager","下载进度更新 ,当前已下载位置: $currentOffset ,文件大小: $totalLength")
                // Float division keeps the fraction before scaling. For example, 512 of 2048 bytes
                // gives 0.25, times 100, which is 25.
                val percent = ((currentOffset.toFloat() / totalLength) * 100).toInt()
                listener.onProgress(percent)
            }

            override fun started(task: DownloadTask) {
                LogHelper.d("ApkDownloadManager","开始下载")
                listener.onStart()
            }

            override fun completed(task: DownloadTask) {
                // The library exposes file as nullable. A null here is reported as an error, so
                // onComplete always receives a real file.
                if (task.file == null) {
                    LogHelper.d("ApkDownloadManager","下载完成,但文件为null")
                    listener.onError(IllegalStateException("download error"))
                    return
                }
                LogHelper.d("ApkDownloadManager","下载完成,文件路径: ${task.file!!.absolutePath}")
                listener.onComplete(task.file!!)
            }

            override fun canceled(task: DownloadTask) {
                LogHelper.d("ApkDownloadManager","下载已取消")
                listener.onError(IllegalStateException("Cancel"))
            }

            override fun error(task: DownloadTask, e: Exception) {
                LogHelper.d("ApkDownloadManager","下载异常: $e")
                listener.onError(e)
            }

            // A warning is treated as a failure, so the caller gets onError and never onComplete
            // for that call.
            override fun warn(task: DownloadTask) {
                LogHelper.d("ApkDownloadManager","下载告警")
                listener.onError(IllegalStateException("Warning"))
            }
        })
    }

}
