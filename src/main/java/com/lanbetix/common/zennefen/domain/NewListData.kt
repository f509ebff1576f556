/*
 * Pairs an id, default 0, with a MusicType list that starts empty.
 */
package com.lanbetix.common.zennefen.domain

import com.lanbetix.common.zennefen.net.bean.MusicType

data class NewListData(var id: Long = 0, var list: List<MusicType> = ArrayList())
