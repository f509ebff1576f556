/*
 * Plants one DebugTree in debug mode only if no tree exists; d tags each message.
 */
package com.lanbetix.common.zennefen.utils

import timber.log.Timber

/*基础库日志 经Timber输出*/
object LogUtils {
    fun init(debug: Boolean) {
        if (debug && Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    fun d(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }
}
