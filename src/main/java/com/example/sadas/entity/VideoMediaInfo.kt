/*
 * Immutable data class holding one media entry's text, image, tag, jump, VIP and play-record
 * fields.
 */
package com.example.sadas.entity

/**
 * Every field has a default, so no-argument construction works; play-record fields are nullable
 * but default to empty or zero.
 */
data class VideoMediaInfo(
    val id: String = "",
    val name: String = "",
    val dramaNameCn: String = "",
    val finished: Boolean = false,
    val description: String = "",
    val tagNames: String = "",
    val tagNameCns: String = "",
    val imageUrl: String = "",
    val posterUrl: String = "",
    val updateCount: Int = 0,
    val isLandscapeVideo: Boolean = false,
    val playRecordSubEpisodeVideoId: String? = "",
    val playRecordIndex: Int? = 0,
    val playRecordPercent: String? = "",
    val playRecordProgress: Long? = 0,
    val subscriptType: Int = 0,
    val jumpType: String = "",
    val jumpValue: String = "",
    val needVip: Boolean = false
)
