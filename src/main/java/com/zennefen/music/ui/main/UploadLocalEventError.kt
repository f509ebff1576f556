package com.zennefen.music.ui.main

import timber.log.Timber

/**
 * Logs an exception raised while uploading local events in batch.
 * */
suspend fun uploadLocalEventError(e: Throwable) {
    // Only the message is logged, at debug level; the stack trace is dropped.
    Timber.tag("BigDataUtilUpLoad").d("批量上传异常：${e.message}")
}
