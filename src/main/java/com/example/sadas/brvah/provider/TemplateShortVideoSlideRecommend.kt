package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.SHORT_VIDEO_SLIDE_RECOMMEND_LIST_ITEM_TYPE
import com.example.sadas.entity.VideoMediaInfo

/**
 * 短视频横版推荐模版的数据类
 */
data class TemplateShortVideoSlideRecommend(
    val instanceName: String,
    val shortVideoSlideRecommendTitle: String,   //标题
    val shortVideoMediaList: List<VideoMediaInfo>,   //短视频Media列表
    override val itemType: Int = SHORT_VIDEO_SLIDE_RECOMMEND_LIST_ITEM_TYPE
) : MultiItemEntity
