package com.lanbetix.common.zennefen.domain

/**
 * @Despciption: 歌单单项数据
 */
@kotlinx.serialization.Serializable
data class PlayListItemData(
    var id: Long = 0L,
    var music_name: String = "",
    var music_cover: String = ""
)
