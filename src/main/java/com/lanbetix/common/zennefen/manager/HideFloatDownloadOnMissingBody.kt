/*
 * Takes no arguments and checks no state before clearing the flag.
 */
package com.lanbetix.common.zennefen.manager

/**
 * Sets floatDownloadShow to false, which hides the floating download indicator.
 */
internal fun DownloadManager.hideFloatDownloadOnMissingBody() {
    floatDownloadShow.value = false
}
