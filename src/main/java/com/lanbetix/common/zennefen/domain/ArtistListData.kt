/*
 * Serializable album with id, name and track list; defaults let missing fields decode.
 */
package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

@Serializable
data class ArtistListData(
    var id: Long = 0L,//专辑id
    var album_name: String = "",//专辑名称
    var list: MutableList<ArtistListItemData> = mutableListOf()
)
