package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_TURN_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 * 新频道切换模板
 */
data class TemplateMediaTurn(
    val mediaTurnTitle: String,
    val instanceName: String,
    var currentTurnPageIndex: Int,
    val totalTurnPageCount: Int,
    val pageCount: Int,
    val mediaList: MutableList<MediaInfo>,
    override val itemType: Int = MEDIA_TURN_ITEM_TYPE
) : MultiItemEntity
