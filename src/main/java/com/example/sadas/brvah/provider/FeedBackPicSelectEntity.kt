/*
 * Data item for the picture-picker cell in a multi-type list; its type defaults to
 * FEEDBACK_PIC_SELECT_TYPE.
 */
package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.FEEDBACK_PIC_SELECT_TYPE

data class FeedBackPicSelectEntity(
    val picPath: String? = null,
    override val itemType: Int = FEEDBACK_PIC_SELECT_TYPE
) : MultiItemEntity
