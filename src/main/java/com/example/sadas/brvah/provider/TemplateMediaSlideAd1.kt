package com.example.sadas.brvah.provider

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_SLIDE_AD1_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 *   信息流 广告   模板
 */
data class TemplateMediaSlideAd1(
    val mediaList: List<MediaInfo>,
    var mTTNativeExpressAd: TTNativeExpressAd?,
    override val itemType: Int = MEDIA_SLIDE_AD1_ITEM_TYPE
) : MultiItemEntity
