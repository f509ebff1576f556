/*
 * A multi-type list row holding a nullable, mutable list of song menus, empty by default.
 */
package com.zennefen.music.ui.main.me

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity

data class CustomMenuEntity(override val itemType: Int, var entity : MutableList<SongMenuEntity>? = mutableListOf()) : MultiItemEntity
