/*
 * Holds one staggered-list item's display data: names, description, poster URLs, video size, play
 * and update counts, tag strings and two separate vip flags.
 */
package com.example.sadas.entity

/**
 * subscriptType is the only parameter without a default, so every call must pass it, even as null.
 */
data class CommonStaggeredInfo(
    val id: Int = 0,
    val description: String = "",
    var endStatus: Int = 0,
    var posterUrl: String = "",
    var updateCount: Int = 0,
    var name: String = "",
    var nameCn: String = "",
    val subscriptType: Int?,
    // Renamed accessors avoid clashing with setVip() generated for isVip
    @get:JvmName("getVipFlag") @set:JvmName("setVipFlag")
    var vip: Boolean = false,
    var squarePosterUrl: String = "",
    var isVip: Boolean = false,
    var videoHeight: Int = 0,
    var videoWidth: Int = 0,
    var playCount: Int = 0,
    var tagNameCns: String = "",
    var tagNames: String = ""
)
