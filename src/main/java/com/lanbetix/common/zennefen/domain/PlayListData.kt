/*
 * Holds an album playlist, with its id, album name and items.
 */
package com.lanbetix.common.zennefen.domain

/**
 * Default values let decoding succeed when any field is missing.
 */
@kotlinx.serialization.Serializable
data class PlayListData (
    var id: Long = 0,
    var album_name: String = "",
    var list: MutableList<PlayListItemData> = mutableListOf()
)
