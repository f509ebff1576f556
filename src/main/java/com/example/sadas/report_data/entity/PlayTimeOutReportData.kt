/*
 * Holds a network snapshot and content details for a play or load timeout and exposes all eight as
 * a string map; Long.reportPlayTimeOutTime builds and sends it.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 播放/加载超时
 */
class PlayTimeOutReportData(
    private val iP: String,//ip地址
    private val Uplink: String,//Kb/s上行实时网速
    private val Downlink: String,//Kb/s 下行实时网速
    private val NetworkType: String,//网络类型
    private val classify: String,//当前作品类型
    private val targetName: String,//作品名称
    private val episodeName: String,//剧集名称
    private val TimeoutTime: String,//超时时长，单位s
) : BaseReportData() {
    /**
     * Keys match the property names exactly, including the capitalised Uplink, Downlink,
     * NetworkType and TimeoutTime and the mixed-case iP, so changing a key string changes the
     * reported field name.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("iP",iP)
            put("Uplink",Uplink)
            put("Downlink",Downlink)
            put("NetworkType",NetworkType)
            put("classify",classify)
            put("targetName",targetName)
            put("episodeName",episodeName)
            put("TimeoutTime",TimeoutTime)
        }
    }
}
