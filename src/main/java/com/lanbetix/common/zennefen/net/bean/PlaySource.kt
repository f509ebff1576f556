/*
 * Holds an id plus video, voice and download URLs, each defaulting to empty.
 */
package com.lanbetix.common.zennefen.net.bean

data class PlaySource(
    var vId: String? = "",
    var video_url: String? = "",
    var voice_url: String? = "",
    var download_url: String? = ""
)
