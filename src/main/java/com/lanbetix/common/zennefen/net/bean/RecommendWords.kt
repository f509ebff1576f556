/*
 * Pairs a nullable id with a name, both null by default.
 */
package com.lanbetix.common.zennefen.net.bean

data class RecommendWords(
    var id: String? = null, var name: String? = null,
)
