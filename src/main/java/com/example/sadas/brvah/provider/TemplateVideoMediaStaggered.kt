package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.VIDEO_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.entity.VideoMediaInfo

/**
 * 短视频瀑布流item模版的数据类
 */
data class TemplateVideoMediaStaggered(
    val videoMedia: VideoMediaInfo,
    val position: Int,  //位置信息
    override val itemType: Int = VIDEO_MEDIA_STAGGERED_ITEM_TYPE
) : MultiItemEntity
