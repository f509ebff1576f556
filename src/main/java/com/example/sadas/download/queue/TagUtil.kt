/*
 * Stores three values on a DownloadTask under fixed integer tag keys and reads them back, so they
 * travel with the task object itself.
 */
package com.example.sadas.download.queue

import com.liulishuo.okdownload.DownloadTask

/**
 * Keeps a task's last status, offset and total length in the task's own tags.
 */
object TagUtil {
    private const val KEY_STATUS = 0
    private const val KEY_OFFSET = 1
    private const val KEY_TOTAL = 2

    fun saveStatus(task: DownloadTask, status: String) = task.addTag(KEY_STATUS, status)
    fun getStatus(task: DownloadTask): String? = task.getTag(KEY_STATUS) as? String
    fun saveOffset(task: DownloadTask, offset: Long) = task.addTag(KEY_OFFSET, offset)
    /**
     * A missing tag, or a tag of another type, reads as 0. The same holds for the total.
     */
    fun getOffset(task: DownloadTask): Long = task.getTag(KEY_OFFSET) as? Long ?: 0L
    fun saveTotal(task: DownloadTask, total: Long) = task.addTag(KEY_TOTAL, total)
    fun getTotal(task: DownloadTask): Long = task.getTag(KEY_TOTAL) as? Long ?: 0L
}
