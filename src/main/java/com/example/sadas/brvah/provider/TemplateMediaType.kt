package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_TYPE_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 * 新媒体格式切换模板
 */
data class TemplateMediaType(
    val instanceName:String,
    val mediaList: MutableList<MediaInfo>,
    override val itemType: Int = MEDIA_TYPE_ITEM_TYPE
) : MultiItemEntity
