/*
 * Downloads a ringtone's audio to a local file over the activity's shared OkHttp client. If part
 * of the file is already on disk, it resumes from the current file length with a Range header. The
 * enqueued callback streams the body on an IO coroutine and switches to the main thread for each
 * progress update. On completion it records the file path on musicType, in the mp4 or mp3 slot
 * chosen by isMp4, then calls setDownloadView. Network errors, most non-success statuses, a
 * missing body and read errors all end in setDownloadView(false, ...).
 */
package com.zennefen.music.ui.ringtone

import android.animation.Animator
import android.animation.ValueAnimator
import com.zennefen.music.R
import com.lanbetix.common.zennefen.net.bean.MusicType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Returns right after enqueueing; results arrive only through the callback, so musicType's
 * download paths are not yet set when this call returns.
 */
internal fun RingtoneActivity.downloadFile(file: File, type: MusicType, isMp4: Boolean, fileName: String) {
    try {
        // 检查文件是否已存在，获取已下载的文件大小
        val downloadedFileSize = if (file.exists()) file.length() else 0L
        // Prefers file_mp3 whenever it is non-empty and falls back to file otherwise; isMp4 only
        // decides which path field is set afterwards, not which URL is fetched.
        val downloadUrl = if (type.file_mp3.isNullOrEmpty()) {
            type.file
        } else {
            type.file_mp3
        }
        val request = Request.Builder()
            .url(downloadUrl.toString())
            .apply {
                // 如果已下载部分文件，添加Range头支持断点续传
                if (downloadedFileSize > 0) {
                    // Example: with 300000 bytes already saved, the header is "bytes=300000-",
                    // asking for everything from that offset to the end.
                    addHeader("Range", "bytes=$downloadedFileSize-")
                }
            }
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e("下载失败1,$fileName:${e.message}")
                // Connection-level failures never touch the file, so a later call resumes from
                // whatever length is already on disk.
                setDownloadView(false, isMp4, file)
            }

            override fun onResponse(call: Call, response: Response) {
                // The copy loop calls withContext to post progress, which needs a suspending
                // context, so the body is handled inside a coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    if (!response.isSuccessful) {
                        // 如果是416错误，表示请求范围不满足要求，可能文件已完整下载
                        if (response.code == 416) {
                            Timber.e("下载完成") // 文件已完整下载
                            // A 416 is treated as already complete: the bar animates from its
                            // current value up to max over two seconds. Only when that animation
                            // ends is the path stored and the success view shown.
                            CoroutineScope(Dispatchers.Main).launch {
                                val animator =
                                    ValueAnimator.ofInt(binding.progressBar.progress, binding.progressBar.max)
                                animator.duration = 2000 // 2秒完成动画

                                animator.addUpdateListener { animation ->
                                    val progressValue = animation.animatedValue as Int
                                    binding.progressBar.progress = progressValue
                                    binding.tvDownloadProgress.text = getString(R.string.downloaded)
                                    binding.tvDownloadProgressNum.text = " $progressValue% "
                                }
                                animator.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}

                                    override fun onAnimationEnd(animation: Animator) {
                                        if (isMp4) {
                                            musicType?.download_file_mp4 = file.absolutePath
                                        } else {
                                            musicType?.download_file_mp3 = file.absolutePath
                                        }
                                        setDownloadView(true, isMp4, file)
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}

                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                                animator.start()
                            }

                        } else {
                            Timber.e("下载失败2,$fileName}: ${response.code}")
                            setDownloadView(false, isMp4, file)
                        }
                        return@launch
                    }

                    // 获取文件总大小（包括已下载部分）
                    val resumeOffset = if (response.code == 206) downloadedFileSize else 0L
                    // A 200 reply means the server sent the whole file, so the offset resets to 0
                    // and the file is rewritten from the start. Example: 300000 bytes on disk plus
                    // a 206 body of 700000 gives a total of 1000000.
                    val totalContentLength = resumeOffset + (response.body?.contentLength() ?: 0L)

                    // Opened in append mode for a partial (206) response so the resumed bytes land
                    // after the part already on disk; a full (200) body overwrites the file.
                    val fileOutputStream = FileOutputStream(file, resumeOffset > 0)
                    val inputStream = response.body?.byteStream()

                    if (inputStream == null) {
                        Timber.e("下载失败:input == null")
                        setDownloadView(false, isMp4, file)
                        return@launch
                    }

                    val data = ByteArray(1024)
                    var totalRead = resumeOffset // 从已下载部分开始计算
                    var count: Int
                    var isSuccess = false

                    try {
                        while (inputStream.read(data).also { count = it } != -1) {
                            fileOutputStream.write(data, 0, count)
                            totalRead += count
                            // Percent of the whole file, counting bytes saved earlier; e.g. 650000
                            // of 1000000 gives 65.
                            val progress = (totalRead.toDouble() / totalContentLength * 100).toInt()

                            // 在主线程更新UI
                            withContext(Dispatchers.Main) {
                                binding.progressBar.progress = progress
                                binding.tvDownloadProgress.text = getString(R.string.downloaded)
                                binding.tvDownloadProgressNum.text = " $progress% "
                            }
                        }
                        // Set only when the loop reaches end of stream, so any exception leaves
                        // the path unset while the finally block still closes both streams.
                        isSuccess = true
                    } catch (e: SocketException) {
                        setDownloadView(false, isMp4, file)
                    } catch (e: Exception) {
                        Timber.e("下载过程中发生错误: ${e.message}")
                        setDownloadView(false, isMp4, file)
                    } finally {
                        try {
                            fileOutputStream.flush()
                            fileOutputStream.close()
                            inputStream.close()
                        } catch (e: Exception) {
                            Timber.e("关闭流时发生错误: ${e.message}")
                        }
                    }

                    // 成功下载后更新UI
                    if (isSuccess) {
                        if (isMp4) {
                            musicType?.download_file_mp4 = file.absolutePath
                        } else {
                            musicType?.download_file_mp3 = file.absolutePath
                        }
                        setDownloadView(true, isMp4, file)
                    }
                }
            }
        })
    } catch (e: IOException) {
        Timber.e("下载失败3," + e.message)
        setDownloadView(false, isMp4, file)
    }
}
