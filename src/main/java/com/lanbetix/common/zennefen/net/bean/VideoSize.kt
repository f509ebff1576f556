/*
 * Holds with and height, both nullable and 0 unless set.
 */
package com.lanbetix.common.zennefen.net.bean

data class VideoSize(
    var with: Int? = 0,
    var height: Int? = 0
)
