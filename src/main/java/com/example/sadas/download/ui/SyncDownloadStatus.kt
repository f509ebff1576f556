/*
 * Compares each item in mDataList with the remote records that share its albumSubSetId and works
 * out a status for it. When that status differs from the stored one, it writes the new values to
 * the database and to the list item, and records the item's position. The list and the database
 * calls run in the caller's context. Only the adapter notification switches to the main thread.
 */
package com.example.sadas.download.ui

import com.example.sadas.download.model.ResourceStatusInfo
import com.example.sadas.room.SadaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyAudioDownloadSecondPageActivity.syncDownloadStatus(resourceStatus: ResourceStatusInfo) {
    // If two records share an albumSubSetId, associateBy keeps the last one.
    val updatedFiles = resourceStatus.records.associateBy { it.albumSubSetId }
    //索引列表
    val updatedItems = mutableListOf<Int>()
    mDataList.forEachIndexed { index, localFile ->
        val remoteFile = updatedFiles[localFile.albumSubSetId]
        // No remote record means the item is missing remotely. It is marked only when not already
        // 2, so repeated syncs do not write again.
        if (remoteFile == null) {
            //远端已经删除的话，要标记为删除状态 要过滤状态值一样的
            if (localFile.fileStatus != 2) {
                mDataList[index].fileStatus = 2
                updatedItems.add(index) // 记录变化的索引
                //更新数据库
                SadaDatabase.getInstance()
                    .audioDownloadDao()
                    .updateTaskFileStatusById(
                        localFile.albumSubSetId,
                        2
                    )

            }
        } else {
            // The order sets precedence. A record that is both offline and unbought gets 2, not 1.
            val status = when {
                //远端已经下线的话，要标记为删除状态
                remoteFile.offline -> 2
                //远端已经没有购买的话，要标记为过期状态
                !remoteFile.isBuy -> 1
                //远端的下载地址变化了 就标记为可升级
                remoteFile.mp3_url != localFile.url -> 3
                //没毛病 不用标记了
                else -> 0
            }
            // Unchanged items are skipped, so they cause no database write and no rebind.
            if (localFile.fileStatus != status) {
                //更新数据库
                SadaDatabase.getInstance()
                    .audioDownloadDao()
                    .updateTaskFileStatusById(
                        remoteFile.albumSubSetId,
                        status,
                        remoteFile.mp3_url,
                        remoteFile.resourceSize,
                        remoteFile.duration
                    )
                // The remote url goes into urlDownloadExpire while url stays the same. A changed
                // address therefore keeps producing 3 on later syncs.
                mDataList[index].fileStatus = status
                mDataList[index].urlDownloadExpire = remoteFile.mp3_url
                mDataList[index].fileSizeDownloadExpire = remoteFile.resourceSize
                mDataList[index].durationDownloadExpire = remoteFile.duration

                updatedItems.add(index) // 记录变化的索引
            }

        }
    }

    // 只更新变化的item
    if (updatedItems.isNotEmpty()) {
        // RecyclerView adapter notifications must happen on the main thread.
        withContext(Dispatchers.Main) {
            notifyUpdatedItems(updatedItems)
        }
    }
}
