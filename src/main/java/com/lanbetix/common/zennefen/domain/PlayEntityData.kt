/*
 * Bundles one playback list: a song type, its MusicType entries, display strings, a total count
 * and a link content string.
 */
package com.lanbetix.common.zennefen.domain

import android.os.Parcelable

import com.lanbetix.common.zennefen.net.bean.MusicType

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayEntityData(
        // 歌曲类型
        var songType: Int = -1,
        var list: MutableList<MusicType> = mutableListOf(),
        var cover: String? = "",
        var background: String? = "",
        var name: String? = "",
        var extra: String? = "",
        var total: Int = 0,
        var list_background: Int? = null,
        var linkContent: String? = "",
) : Parcelable
