package com.zennefen.music.ui.main

import com.lanbetix.common.zennefen.net.bean.EventData
import com.lanbetix.common.zennefen.utils.BigDataUtil

import timber.log.Timber

/**
 * Uploads a single locally saved event; exceptions are swallowed.
 * */
suspend fun uploadLocalEventJob(event: EventData) {
    // Each event's failure is contained here, so one bad event cannot cancel its sibling uploads.
    try {
        Timber.tag("大数据上传").d("上传本地保存事件：${event}")
        BigDataUtil.uploadEvent(event)
    } catch (e: Exception) {
    }
}
