/*
 * Holds a nullable songType plus linkContent and fromType strings, which default to empty rather
 * than null.
 */
package com.lanbetix.common.zennefen.net.bean

data class BigDataSource(
    var songType: Int? = null,
    var linkContent: String? = "",
    var fromType: String? = ""
)
