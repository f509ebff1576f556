/*
 * Reports a category switch that carries only the category label.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * Its map holds a single entry, labelName, taken as given from the constructor argument.
 */
class ChangeTypeReportData(
    private val labelName: String,//类别名称
) : BaseReportData() {
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("labelName", labelName)
        }
    }
}
