/*
 * Decoded by kotlinx.serialization; every field defaults to null, so keys missing from the input
 * stay null.
 */
package com.lanbetix.common.zennefen.net.bean

import kotlinx.serialization.Serializable

@Serializable
data class BuoyConfig(
    var name: String? = null,  // 名称
    var type: String? = null,  // 类型
    var type_value: String? = null,
    var image: String? = null
)
