/*
 * A multi-type list row whose menu list defaults to three SongMenuEntity items built from "-1",
 * "-2" and "-3".
 */
package com.zennefen.music.ui.main.me

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity

data class CommonMenuEntity(override val itemType: Int, var entity : MutableList<SongMenuEntity> = mutableListOf(SongMenuEntity("-1"),SongMenuEntity("-2"), SongMenuEntity("-3"))) :
    MultiItemEntity
