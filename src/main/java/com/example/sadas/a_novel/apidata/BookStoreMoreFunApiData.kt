/*
 * Pairs a record total with one list of waterfall novels.
 */
package com.example.sadas.a_novel.apidata

data class BookStoreMoreFunApiData(
    var total: Int,
    val records: List<NovelWaterfallApiData>?
)
