/*
 * Supplies BaseReportData with the play-start fields as a new mutable map under fixed keys,
 * rebuilt from the constructor values on each customDataMap call.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

class StartPlayReportData(
    private val classify: String,
    private val targetName: String,
    private val episodeName: String,
    private val videoIndex: String,
    private val isVip: Boolean,
    private val maxIndex: String,
) : BaseReportData() {
    override fun customDataMap(): MutableMap<String, String> {
        // The map holds only strings, so isVip is sent as "1" for true and "0" for false.
        return mutableMapOf(
            "classify" to classify,
            "targetName" to targetName,
            "episodeName" to episodeName,
            "videoIndex" to videoIndex,
            "isVip" to if (isVip) "1" else "0",
            "maxIndex" to maxIndex,
        )
    }
}
