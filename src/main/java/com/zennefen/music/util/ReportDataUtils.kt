/*
 * Gives the BigDataSDK device identifier, looked up with the base application as context.
 */
package com.zennefen.music.util

import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.bigdata.BigDataSDK

object ReportDataUtils {

    fun getDeviceId() = BigDataSDK.getDeviceId(BaseApplicationManager.mBaseApp)
}
