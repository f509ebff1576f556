/*
 * Sets floatDownloadShow to false, which hides the floating download indicator.
 */
package com.lanbetix.common.zennefen.manager

suspend fun downloadFloatHideResponse7(downloadManager: DownloadManager) {
    downloadManager.floatDownloadShow.value = false
}
