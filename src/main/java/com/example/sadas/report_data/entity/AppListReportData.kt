/*
 * Carries one string, the app-name list, and exposes it under the single key appList through
 * customDataMap.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 上报app列表
 */
class AppListReportData(
    private val appList: String,//app名称列表
) : BaseReportData() {
    /**
     * The list string is put exactly as given; any joining of names into one string happens before
     * construction.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("appList", appList)
        }
    }
}
