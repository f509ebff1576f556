package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 * 媒体信息模板
 */
data class TemplateMediaStaggered(
    val media: MediaInfo,
    val position:Int,
    override val itemType: Int = MEDIA_STAGGERED_ITEM_TYPE
) : MultiItemEntity
