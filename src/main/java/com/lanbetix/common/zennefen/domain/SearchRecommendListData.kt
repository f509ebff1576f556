package com.lanbetix.common.zennefen.domain

import com.lanbetix.common.zennefen.net.bean.RecommendWords

/**
 * 搜索推荐热词
 */
data class SearchRecommendListData(
    var id:Long=0,
    var list: List<RecommendWords> = arrayListOf(),
)
