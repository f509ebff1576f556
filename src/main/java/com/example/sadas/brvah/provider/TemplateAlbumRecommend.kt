package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.entity.MediaInfo

/**
 *  AlbumTemplate  推荐
 */
data class TemplateAlbumRecommend(
    val instanceName: String,
    val recommendType: Int,
    val recommendTitle: String,
    val mediaList: List<MediaInfo>,
    override val itemType: Int = 5
) : MultiItemEntity
