package com.lanbetix.common.zennefen.net.bean

/**
 * 说明：   搜索的初始化数据
 */
data class SearchDataEntiy(
    var records: MutableList<MusicType> = mutableListOf()
)
