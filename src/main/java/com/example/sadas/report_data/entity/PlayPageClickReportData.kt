/*
 * Reports a click on the play page, pairing the clicked button's name with the work's category,
 * name, episode name and episode number.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 *  播放页面点击
 */
class PlayPageClickReportData(
    private val clickType: String,//界面点击的按钮名称
    private val classify: String,//当前作品类型
    private val targetName: String,//作品名称
    private val episodeName: String,//剧集名称
    private val videoIndex: String,//第几集
) : BaseReportData() {
    /**
     * Key order follows the put calls, starting with clickType, and every value is put as given.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("clickType",clickType)
            put("classify",classify)
            put("targetName",targetName)
            put("episodeName",episodeName)
            put("videoIndex",videoIndex)
        }
    }
}
