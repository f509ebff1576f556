/*
 * Describes a recommendation: covers, name, background, music count and a MusicType list, all
 * nullable and null by default.
 */
package com.lanbetix.common.zennefen.net.bean

data class RecommendEntity(
    var id: String? = null,
    var cover: String? = null,
    var scape_cover: String? = null,
    var name: String? = null,
    var background: String? = null,
    var music_count: Int? = null,
    var music: MutableList<MusicType>? = null,
)
