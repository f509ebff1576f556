/*
 * Serializable track entry with id, name and cover, each defaulting when absent.
 */
package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

@Serializable
data class ArtistListItemData(
    var id: Long = 0,
    var music_name: String = "",//歌曲名称
    var music_cover: String = "",//封面
)
