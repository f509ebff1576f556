/*
 * Holds a paged list of MusicType records with page counters, a title, and background and cover
 * image strings; every field is nullable and has a default.
 */
package com.lanbetix.common.zennefen.net.bean

data class MusicListData (

    var size: Int? = 0,
    var pages: Int? = 1,
    var current: Int? = 1,
    var total: Int? = 0,
    val background: String? = "",
    var title: String? = "",
    var records: MutableList<MusicType>? = mutableListOf(),
    var cover: String? = "",
    var scape_cover: String? = ""
)
