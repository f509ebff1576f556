/*
 * Reports a click in the daily-listening feature with the content name and album name.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 *  每日听点击
 */
class EverydayToAudioReportData(
    private val contentName: String,//听书内容名称
    private val albumName: String //专辑名称
) : BaseReportData() {
    /**
     * Returns two entries, contentName then albumName, in a fresh map on each call.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("contentName",contentName)
            put("albumName",albumName)
        }
    }
}
