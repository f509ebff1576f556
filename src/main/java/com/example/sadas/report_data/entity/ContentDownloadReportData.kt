/*
 * Describes the download-ad popup on the play page (work name, episode number and whether download
 * was tapped) as a three-key map.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 播放页下载广告弹窗
 */
class ContentDownloadReportData(
    private val targetName: String,//作品名称
    private val videoIndex: String,//集数
    private val isDownload: String,// 是否点击下载   1 点击下载 0 未点击下载
) : BaseReportData() {
    /**
     * isDownload stays a String here, so the caller is responsible for passing 1 or 0.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("targetName",targetName)
            put("videoIndex",videoIndex)
            put("isDownload",isDownload)
        }
    }
}
