/*
 * Pairs a MediaInfo list with an optional ad as one item of a multi-type list.
 */
package com.example.sadas.brvah.provider

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_SLIDE_AD2_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 * The ad is a nullable var, so it can be assigned after construction.
 */
data class TemplateMediaSlideAd2(
    val mediaList: MutableList<MediaInfo>,
    var mTTNativeExpressAd: TTNativeExpressAd?,
    override val itemType: Int = MEDIA_SLIDE_AD2_ITEM_TYPE
) : MultiItemEntity
