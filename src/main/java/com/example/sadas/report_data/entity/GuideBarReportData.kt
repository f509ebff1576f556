/*
 * Reports a bottom guide-bar display with the bar type and button name as a two-key map.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 底部引导栏展示
 */
class GuideBarReportData(
    private val guideType: String,//引导栏类型
    private val buttonType: String, //按钮名称
) : BaseReportData() {
    /**
     * Both values are taken as given, and an empty string is still put as an entry.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("guideType",guideType)
            put("buttonType",buttonType)
        }
    }
}
