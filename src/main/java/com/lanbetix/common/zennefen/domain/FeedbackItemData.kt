/*
 * Holds one feedback record as mutable, nullable fields that kotlinx.serialization can encode and
 * decode, because the class is marked @Serializable.
 */
package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackItemData(
    var id: String?,
    var contact_way: String?,
    var isreply: String?,
    var isread: String?,
    var title: String?,
    var content: String?,
    var pic: List<String>?,
    var reply: String?,
    var url: String?,
    var images: List<String>?,
    var create_time: String?,
    var update_time: String?,
)
