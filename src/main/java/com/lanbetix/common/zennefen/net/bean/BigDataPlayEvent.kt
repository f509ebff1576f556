/*
 * Holds the fields of one play event; the strings default to empty and the numeric codes to null.
 */
package com.lanbetix.common.zennefen.net.bean

data class BigDataPlayEvent(
    var singId: String = "",
    var singName: String = "",
    var playMode: Int? = null,
    var fromType: String = "",
    var linkContent: String = "",
    var isVip: Int? = null,
    var singType: Int? = null
)
