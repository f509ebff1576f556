package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The default item type 11 must match the type passed to FeedbackPicSelectProvider.
 */
data class FeedBackPicSelectEntity(
    val picPath: String? = null,
    override val itemType: Int = 11
) : MultiItemEntity
