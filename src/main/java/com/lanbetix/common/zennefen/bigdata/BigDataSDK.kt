/*
 * Supplies two identifiers: a device ID obtained from BaseApplicationManager.operateFun, and a
 * random UUID that is generated on first request and saved through MMKVUtil under USER_UUID, so
 * later calls return the same value.
 */
package com.lanbetix.common.zennefen.bigdata

import android.content.Context
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.utils.MMKVUtil
import java.util.UUID
import timber.log.Timber

object BigDataSDK {

  /**
   * Runs block and returns its result. Any Exception is logged through Timber with its message and
   * turned into null rather than thrown.
   */
  private fun <T> tryCatch(block: () -> T?): T? {
    return try {
      block.invoke()
    } catch (e: Exception) {
      Timber.e("执行出错:${e.message}")
      null
    }
  }
    /**
     * 获取设备ID
     */
    fun getDeviceId(context: Context): String {
        return BaseApplicationManager.operateFun.getDeviceId()
    }

    fun getUUID():String{
        // 未存储时默认值为 "null"，此时生成新的 UUID 并保存
        return MMKVUtil.get(com.lanbetix.common.zennefen.constant.USER_UUID, "null").takeIf { it != "null" } ?: run {
            val uuid = UUID.randomUUID().toString()
            // Saving the value here is what makes the next call take the stored branch instead of
            // generating another UUID.
            MMKVUtil.put(com.lanbetix.common.zennefen.constant.USER_UUID,uuid)
            uuid
        }
    }

}
