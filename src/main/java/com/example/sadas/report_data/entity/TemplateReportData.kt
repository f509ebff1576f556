/*
 * Supplies BaseReportData with six strings under fixed keys, rebuilt as a new mutable map on each
 * customDataMap call; unlike the other report classes here, its constructor values stay publicly
 * readable properties.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

class TemplateReportData(
    val pageId: String,
    val instanceName: String,
    val instanceType: String,
    val position: String,
    val classify: String,
    val targetName: String
) : BaseReportData() {
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf(
            "pageId" to pageId,
            "instanceName" to instanceName,
            "instanceType" to instanceType,
            "position" to position,
            "classify" to classify,
            "targetName" to targetName,
        )
    }
}
