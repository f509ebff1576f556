/*
 * Clears the flag unconditionally, with no check of the current download state.
 */
package com.lanbetix.common.zennefen.manager

/**
 * Sets floatDownloadShow to false, which hides the floating download indicator.
 */
internal fun DownloadManager.hideFloatDownloadOnPause() {
    floatDownloadShow.value = false
}
