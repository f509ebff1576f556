/*
 * Serializable album record holding an id, a name and its recommended items.
 */
package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

@Serializable
data class RecommendListData(
    var id: Long = 0L,
    var album_name: String = "",
    var list: MutableList<RecommendListItemData> = mutableListOf(),
)
