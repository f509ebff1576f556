package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_BANNER_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 *      media  Banner   模板
 */
data class TemplateMediaBanner(
    val instanceName: String,
    val mediaList: List<MediaInfo>,
    override val itemType: Int = MEDIA_BANNER_ITEM_TYPE
) : MultiItemEntity
