/*
 * Shows the single "downloaded" toast, then posts true on the DOWNLOAD_FINISH LiveEventBus channel
 * for its observers.
 */
package com.lanbetix.common.zennefen.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.R

suspend fun showFinishToast() {
    ToastManager.showSingleToast(BaseApplicationManager.mBaseApp, R.string.downloaded)
    LiveEventBus.get("DOWNLOAD_FINISH", Boolean::class.javaObjectType).post(true)
}
