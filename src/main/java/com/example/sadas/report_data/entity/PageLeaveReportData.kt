/*
 * Describes leaving a page (the page's id and name, entry and exit times, and four source
 * identifiers) and forwards all of them as strings in an eight-key map.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * Every field is a String, so the caller must convert numeric ids and millisecond timestamps
 * before construction.
 */
class PageLeaveReportData(
    private val pageId: String, //短剧/漫画作品页 1001
    private val pageName: String, //页面名称
    private val inTime: String, //页面进入时间,毫秒数
    private val outTime: String,//页面退出时间，毫秒数
    private val fromPageId: String,//从哪一个页面进入
    private val fromEventId: String,//事件来源
    private val fromDramaId: String,//来源短剧/漫画ID
    private val fromAlbumId: String,//来源专辑ID
) : BaseReportData() {
    /**
     * No stay duration is computed here; a consumer that needs it must subtract inTime from
     * outTime itself.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("pageId",pageId)
            put("pageName",pageName)
            put("inTime",inTime)
            put("outTime",outTime)
            put("fromPageId",fromPageId)
            put("fromEventId",fromEventId)
            put("fromDramaId",fromDramaId)
            put("fromAlbumId",fromAlbumId)
        }
    }
}
