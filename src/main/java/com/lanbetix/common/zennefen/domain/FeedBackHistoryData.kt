/*
 * Holds a serializable count alongside a mutable list of feedback records.
 */
package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

/**
 * Nothing keeps count equal to records.size; records defaults to empty.
 */
@Serializable
data class FeedBackHistoryData(
    var count: Int,
    var records: MutableList<FeedbackItemData> = mutableListOf()
)
