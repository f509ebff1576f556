/*
 * Reports a playback failure, identified by category, work name and episode name.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 播放失败
 */
class PlayErrorReportData(
    private val classify: String,//作品分类
    private val targetName: String,//作品名称
    private val episodeName: String//集数名称
) : BaseReportData() {
    /**
     * The map has no error code or message; only these three identifying entries are returned.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("classify", classify)
            put("targetName", targetName)
            put("episodeName", episodeName)
        }
    }
}
