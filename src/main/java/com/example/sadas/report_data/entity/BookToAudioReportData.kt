/*
 * Records a listen click on a book episode as four strings, exposed as a map keyed by the field
 * names.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 眼听点击
 */
class BookToAudioReportData(
    private val novelName: String,//作品名称
    private val episodeName: String,//集名称
    private val videoIndex: String, //第几集
    private val albumName: String //专辑名称
) : BaseReportData() {
    /**
     * mutableMapOf keeps insertion order, so entries come out as novelName, episodeName,
     * videoIndex, albumName.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("novelName",novelName)
            put("episodeName",episodeName)
            put("videoIndex",videoIndex)
            put("albumName",albumName)
        }
    }
}
