/*
 * Deletes a task's stored download record, matched by its download URL. It then hides the floating
 * download indicator on the main dispatcher.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.net.bean.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadManager.recheckCancel(it: DownloadTask) {
    BaseApplicationManager.zennefenRoom.downloadFileDao()
        .deleteDownloadFileByUrl(it.downloadFile.downloadUrl)
    withContext(Dispatchers.Main) {
        downloadFloatHideRecheck(this@recheckCancel)
    }
}
