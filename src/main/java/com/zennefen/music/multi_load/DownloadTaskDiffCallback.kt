/*
 * Tells DiffUtil how two DownloadFile lists differ, for DownloadAdapter.updateData. Rows are
 * matched by URL, name and author, and their contents are compared field by field. The change
 * payload holds the first changed progress-related field, so the adapter can refresh only the
 * status views.
 */
package com.zennefen.music.multi_load

import androidx.recyclerview.widget.DiffUtil
import com.lanbetix.common.zennefen.net.bean.DownloadFile

class DownloadTaskDiffCallback(
    private val oldList: List<DownloadFile>,
    private val newList: List<DownloadFile>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * id is not part of identity: entries with the same URL, name and author count as the same row
     * even when their ids differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].downloadUrl == newList[newItemPosition].downloadUrl
                && oldList[oldItemPosition].musicName == newList[newItemPosition].musicName
                && oldList[oldItemPosition].author == newList[newItemPosition].author
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Fields are compared one by one rather than with equals, so any field not listed here
        // never marks a row as changed.
        return oldItem.downloadUrl == newItem.downloadUrl &&
                oldItem.id == newItem.id &&
                oldItem.musicName == newItem.musicName &&
                oldItem.author == newItem.author &&
                oldItem.cover == newItem.cover &&
                oldItem.filePath == newItem.filePath &&
                oldItem.isMp4 == newItem.isMp4 &&
                oldItem.paused == newItem.paused &&
                oldItem.status == newItem.status &&
                oldItem.totalSizeMB == newItem.totalSizeMB &&
                oldItem.downloadedSizeMB == newItem.downloadedSizeMB &&
                oldItem.downloadSpeedKBps == newItem.downloadSpeedKBps &&
                oldItem.createTime == newItem.createTime &&
                oldItem.price_type == newItem.price_type &&
                oldItem.is_buy == newItem.is_buy
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // The first difference in this order wins. For example, if both status and speed changed,
        // the new status is returned. Null, when only other fields differ, makes DiffUtil send a
        // change with no payload, which gives a full rebind in the adapter. The adapter checks
        // only whether payloads are non-empty, not their values.
        return when {
            newItem.status != oldItem.status -> newItem.status
            newItem.paused != oldItem.paused -> newItem.paused
            newItem.totalSizeMB != oldItem.totalSizeMB -> newItem.totalSizeMB
            newItem.downloadedSizeMB != oldItem.downloadedSizeMB -> newItem.downloadedSizeMB
            newItem.downloadSpeedKBps != oldItem.downloadSpeedKBps -> newItem.downloadSpeedKBps
            else -> null
        }
    }
}
