package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_TOP_RANK_LIST_ITEM_TYPE

/**
 * 排行榜模版数据
 */
data class TemplateTopRankList(
        val name: String,
        val topRankList: List<TemplateTopRank>,
        override val itemType: Int = MEDIA_TOP_RANK_LIST_ITEM_TYPE
) : MultiItemEntity
