/*
 * Supplies BaseReportData with a single clickType entry, as a new mutable map on each call.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

class TabClickReportData(
    private val clickType: String,
) : BaseReportData() {
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf("clickType" to clickType)
    }
}
