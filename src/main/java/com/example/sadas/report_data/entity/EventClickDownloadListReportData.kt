/*
 * Reports a tap on the download button with the work name, episode number and cache-list button
 * status as a three-key map.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 点击【下载】按钮，触发该事件
 */
class EventClickDownloadListReportData(
    private val targetName: String,//作品名称
    private val videoIndex: String,//集数
    private val fileStatus: String,//缓存列表按钮状态
) : BaseReportData() {
    /**
     * fileStatus is forwarded as an opaque string; no status codes are defined or checked here.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("targetName",targetName)
            put("videoIndex",videoIndex)
            put("fileStatus",fileStatus)
        }
    }
}
