/*
 * One page of topic records, defaulting to page 1 of 1 with none.
 */
package com.lanbetix.common.zennefen.net.bean

data class TopicListData(
    var count: Int? = 0,
    var page_count: Int? = 1,
    var page: Int? = 1,
    var records: MutableList<TopicItemData>? = ArrayList()
)
