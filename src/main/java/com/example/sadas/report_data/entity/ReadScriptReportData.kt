/*
 * Supplies BaseReportData with four strings, the target name, episode name, play time and video
 * index, as a new mutable map under fixed keys on each customDataMap call.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

class ReadScriptReportData(
    private val targetName: String,
    private val episodeName: String,
    private val playTime: String,
    private val videoIndex: String,
) : BaseReportData() {
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf(
            "targetName" to targetName,
            "episodeName" to episodeName,
            "playTime" to playTime,
            "videoIndex" to videoIndex,
        )
    }
}
