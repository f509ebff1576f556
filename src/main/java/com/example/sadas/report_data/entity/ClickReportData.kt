/*
 * Reports a generic interface click that carries only the clicked button's name.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * customDataMap yields one entry keyed clickType; the value is not validated or trimmed.
 */
class ClickReportData(
    private val clickType: String,//界面点击的按钮名称
) : BaseReportData() {
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("clickType", clickType)
        }
    }
}
