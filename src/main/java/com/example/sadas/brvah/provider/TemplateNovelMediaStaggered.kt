/*
 * Wraps one NovelMediaInfo and its position as one item of a multi-type list.
 */
package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.NOVEL_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.entity.NovelMediaInfo

/**
 * The position is stored as given, with no range check here.
 */
data class TemplateNovelMediaStaggered(
    val novelMedia: NovelMediaInfo,
    val position:Int,
    override val itemType: Int = NOVEL_MEDIA_STAGGERED_ITEM_TYPE
) : MultiItemEntity
