package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_NOVEL_LIST_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 *  小说排行 所需模板
 */
data class TemplateMediaNovelList(
    val media: MediaInfo,
    val position: Int,
    override val itemType: Int = MEDIA_NOVEL_LIST_ITEM_TYPE
) : MultiItemEntity
