/*
 * Holds two required counts and a nullable SongMenuEntity list, empty by default.
 */
package com.lanbetix.common.zennefen.net.bean

data class SongMenuData(
    var count: Int,
    var page_count: Int,
    var data: MutableList<SongMenuEntity>? = mutableListOf(),
)
