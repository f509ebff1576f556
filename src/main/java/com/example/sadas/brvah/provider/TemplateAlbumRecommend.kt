package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_ALBUM_RECOMMEND_LIST_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 *  AlbumTemplate  推荐
 */
data class TemplateAlbumRecommend(
    val instanceName: String,
    val recommendType: Int,
    val recommendTitle: String,
    val mediaList: List<MediaInfo>,
    override val itemType: Int = MEDIA_ALBUM_RECOMMEND_LIST_ITEM_TYPE
) : MultiItemEntity
