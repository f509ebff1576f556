package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_HORIZONTAL_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 *  media Horizontal   模板
 */
data class TemplateMediaHorizontal(
    val media: MediaInfo,
    val position: Int,
    override val itemType: Int = MEDIA_HORIZONTAL_ITEM_TYPE
) : MultiItemEntity
