package com.lanbetix.common.zennefen.net.bean

/**
 * Pairs a MusicType item with info and status strings.
 */
data class MusicTypeDownload (
    var item: MusicType,
    var info: String,
    var status: String
)
