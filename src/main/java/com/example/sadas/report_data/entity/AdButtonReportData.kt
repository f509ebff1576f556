/*
 * Describes an ad-button display event as five strings and exposes them as a key/value map through
 * the customDataMap override of BaseReportData.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 广告按钮展示
 */
class AdButtonReportData(
    private val classify: String, //作品分类名称
    private val targetName: String,
    private val episodeName: String,
    private val videoIndex: String, //第几集
    private val buttonType: String//按钮名称
) : BaseReportData() {
    /**
     * A new map is built on each call, and the keys are string literals, so renaming a constructor
     * parameter leaves the reported field names unchanged.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("classify",classify)
            put("targetName",targetName)
            put("episodeName",episodeName)
            put("videoIndex",videoIndex)
            put("buttonType",buttonType)
        }
    }
}
