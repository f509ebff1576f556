/*
 * Reports a popup's state with its window type, the related work name and the button involved,
 * returned as a three-key map.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 *  弹窗状态 上报
 */
class PopWindowReportData(
    private val windowType: String,//弹窗类型(缓存弹窗resumeCachePop 追剧弹窗resumeFollowPop 更新弹窗upgradeInfoPop ，支付弹窗payResultPop,时长到了弹窗,语音设置弹窗languageSettingPop)
    private val targetName: String,//短剧/动漫作品名称
    private val buttonType: String, //按钮名称
) : BaseReportData() {
    /**
     * windowType is a free-form string; the type names in the field comment are not enforced here.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("windowType",windowType)
            put("targetName",targetName)
            put("buttonType",buttonType)
        }
    }
}
