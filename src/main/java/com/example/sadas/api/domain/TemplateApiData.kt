/*
 * Template with names and separate media and video lists; every field may be null.
 */
package com.example.sadas.api.domain

data class TemplateApiData(
    val id: String?,
    val templateName: String?,          // 模板名称
    val templateNameCn: String?,      // 中文模板名称
    val dataList: List<MediaInfoApiData>?,      // 媒体列表
    val videoDataList: List<VideoMediaInfoApiData>?       // 视频列表
)
