package com.example.sadas.brvah.provider

import com.example.sadas.entity.MediaInfo

/**
 * 排行榜模版子项数据
 */
data class TemplateTopRank(
        val instanceName: String,   //排行榜名称
        val topRankTitle: String,   //排行榜标题
        val mediaList: List<MediaInfo>  //排行榜列表
)
