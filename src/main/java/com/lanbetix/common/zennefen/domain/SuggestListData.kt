package com.lanbetix.common.zennefen.domain

/**
 * 精准搜索接口
 */
data class SuggestListData(
    var id:Long=0,
    var list: List<String> = arrayListOf(),
)
