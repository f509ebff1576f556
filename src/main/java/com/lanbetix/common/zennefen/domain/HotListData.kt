/*
 * Pairs an id, default 0, with a list of MusicType, default empty.
 */
package com.lanbetix.common.zennefen.domain

import com.lanbetix.common.zennefen.net.bean.MusicType

data class HotListData(var id: Long = 0, var list: List<MusicType> = ArrayList())
