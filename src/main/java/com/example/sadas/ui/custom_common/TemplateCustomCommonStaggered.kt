/*
 * One staggered card item, holding its media data and its list position. The provider reads that
 * position for the column layout and the click report, and the item type defaults to
 * MEDIA_STAGGERED_ITEM_TYPE.
 */
package com.example.sadas.ui.custom_common

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.entity.CommonStaggeredInfo

data class TemplateCustomCommonStaggered(
    val media: CommonStaggeredInfo,
    val position: Int,
    override val itemType: Int = MEDIA_STAGGERED_ITEM_TYPE
) : MultiItemEntity
