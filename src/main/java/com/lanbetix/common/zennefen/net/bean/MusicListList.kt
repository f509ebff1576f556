/*
 * Holds one page of MusicType items with count and page counters.
 */
package com.lanbetix.common.zennefen.net.bean

data class MusicListList (
    var count: Int? = 0,
    var page_count: Int? = 1,
    var page: Int? = 1,
    var list: MutableList<MusicType>? = mutableListOf()
)
