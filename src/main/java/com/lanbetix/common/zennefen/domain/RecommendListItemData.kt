/*
 * Serializable recommended track with an id, a music name and a cover string.
 */
package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

@Serializable
data class RecommendListItemData(
    var id: Long = 0L,
    var music_name: String = "",
    var music_cover: String = "",
)
