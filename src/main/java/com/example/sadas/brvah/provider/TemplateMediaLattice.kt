package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.MEDIA_LATTICE_ITEM_TYPE
import com.example.sadas.entity.MediaInfo

/**
 *  Lattice   模板
 */
data class TemplateMediaLattice (
    val instanceName: String,
    val mediaList: List<MediaInfo>,
    override val itemType: Int = MEDIA_LATTICE_ITEM_TYPE
) : MultiItemEntity
