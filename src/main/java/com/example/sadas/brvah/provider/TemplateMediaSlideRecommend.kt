package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_SLIDE_RECOMMEND_LIST_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 * 新频道切换模板，媒体列表切换样式
 */
data class TemplateMediaSlideRecommend(
    val instanceName: String,
    val mediaSlideRecommendTitle: String,
    val mediaList: MutableList<MediaInfo>,
    override val itemType: Int = MEDIA_SLIDE_RECOMMEND_LIST_ITEM_TYPE
) : MultiItemEntity
