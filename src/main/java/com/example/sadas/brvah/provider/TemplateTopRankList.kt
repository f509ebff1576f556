package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 排行榜模版数据
 */
data class TemplateTopRankList(
        val name: String,
        val topRankList: List<TemplateTopRank>,
        override val itemType: Int = 4
) : MultiItemEntity
