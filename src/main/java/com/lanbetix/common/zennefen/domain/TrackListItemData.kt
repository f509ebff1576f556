package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

/**
 * 基础音乐信息类
 */
@Serializable
data class TrackListItemData(
    var id: Long = 0,
    var music_name: String = "",
    var music_cover: String = "",
)
