/*
 * Holds one track list, with an id, an album name and its tracks.
 */
package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode.
 */
@Serializable
data class TrackListData(
    var id:Long=0,
    var album_name:String="",
    var list: List<TrackListItemData> = arrayListOf(),
)
