/*
 * Wraps three flag-like strings about an app launch and returns them as a three-entry map from
 * customDataMap.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * app启动上报
 */
class AppStartReportData(
    private val startType: String,//当前启动类型  1正常启动  2广告上报启动
    private val isAd: String,//是否是配置启动广告   1是 0不是
    private val isAdShow: String  // 是否展示了广告 1展示了 0没展示
) : BaseReportData() {
    /**
     * Values are passed through unchecked, so callers must already supply the 1/0 codes that the
     * field comments list.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("startType", startType)
            put("isAd", isAd)
            put("isAdShow", isAdShow)
        }
    }
}
