/*
 * Reports a language switch, recording only the page it was started from.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 是否切换
 */
class LanguageSwitchReportData(
    private val fromSwitching: String,//从哪一页面切换
) : BaseReportData() {
    /**
     * Produces a one-entry map keyed fromSwitching.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("fromSwitching", fromSwitching)
        }
    }
}
