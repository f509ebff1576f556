/*
 * Data item for a chosen picture cell, holding a non-null path and defaulting to
 * FEEDBACK_PIC_SHOW_TYPE.
 */
package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.FEEDBACK_PIC_SHOW_TYPE

data class FeedBackPicShowEntity(
    val picPath: String,
    override val itemType: Int = FEEDBACK_PIC_SHOW_TYPE
) : MultiItemEntity
