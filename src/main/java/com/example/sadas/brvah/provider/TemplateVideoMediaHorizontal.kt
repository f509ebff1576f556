package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.VIDEO_MEDIA_HORIZONTAL_ITEM_TYPE
import com.example.sadas.entity.VideoMediaInfo

/**
 * 短视频横向展示item模版的数据类
 */
data class TemplateVideoMediaHorizontal(
    val videoMedia: VideoMediaInfo,
    val position: Int,  //位置信息
    override val itemType: Int = VIDEO_MEDIA_HORIZONTAL_ITEM_TYPE
) : MultiItemEntity
