package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_ACTIVITY_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 *  ActivityMediaTemplate  活动 所需要的模板
 */
data class TemplateMediaActivityType(
    val instanceName: String,
    val mMediaInfo: MediaInfo,
    override val itemType: Int = MEDIA_ACTIVITY_ITEM_TYPE
) : MultiItemEntity
