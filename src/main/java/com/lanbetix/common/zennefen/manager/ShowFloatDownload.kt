/*
 * Turns on the floating download display by setting floatDownloadShow to true.
 */
package com.lanbetix.common.zennefen.manager

internal fun DownloadManager.showFloatDownload() {
    floatDownloadShow.value = true
}
