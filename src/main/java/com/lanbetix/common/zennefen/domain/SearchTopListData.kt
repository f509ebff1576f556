package com.lanbetix.common.zennefen.domain

/**
 * 搜索热门榜单
 */
data class SearchTopListData(
    var id:Long=0,
    var list: List<Any> = arrayListOf(),
)
