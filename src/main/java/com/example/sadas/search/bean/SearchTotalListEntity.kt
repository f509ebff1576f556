/*
 * Labels an item list with a title and integer type; isShowMore defaults to false when omitted.
 */
package com.example.sadas.search.bean

data class SearchTotalListEntity(
    val title: String,
    val type: Int,
    val isShowMore: Boolean = false,
    val list: List<SearchListEntity>
)
