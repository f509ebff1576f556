/*
 * Hides the floating download indicator; recheckCancel calls it on Main.
 */
package com.lanbetix.common.zennefen.manager

suspend fun downloadFloatHideRecheck(downloadManager: DownloadManager) {
    downloadManager.floatDownloadShow.value = false
}
