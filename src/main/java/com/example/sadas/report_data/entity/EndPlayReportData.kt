/*
 * Captures the end of a playback session as a string map, converting its two Boolean fields into
 * 1/0 codes while the other six strings pass through unchanged.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 播放结束
 */
class EndPlayReportData(
    private val classify: String,//作品分类
    private val targetName: String,//作品名称
    private val episodeName: String,//集数名称
    private val videoIndex: String,//第几集
    private val playTime: String,//播放时长
    private val isVip: Boolean,//是否是VIP
    private val isFinish: Boolean,//     播放完成true     未播放完成false
    private val maxIndex: String,//短剧/动漫最大集数
) : BaseReportData() {
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("classify", classify)
            put("targetName", targetName)
            put("episodeName", episodeName)
            put("videoIndex", videoIndex)
            // true becomes 1 and false becomes 0; for example, a VIP viewer yields isVip=1.
            put("isVip", if (isVip) "1" else "0")
            put("playTime", playTime)
            // Although it is written with not(), this maps the same way as isVip: a finished
            // episode gives 1 and an unfinished one gives 0.
            put("isFinish", if (isFinish.not()) "0" else "1")
            put("maxIndex", maxIndex)
        }
    }
}
