package com.lanbetix.common.zennefen.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @Despciption: 播客歌单的数据接口
 */
@Parcelize
data class PodcastsListData(
    var name: String = "",
    var list: MutableList<PodcastsListItemData> = mutableListOf()
) : Parcelable
