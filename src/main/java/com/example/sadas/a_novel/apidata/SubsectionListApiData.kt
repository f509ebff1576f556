/*
 * Wraps a page of SubsectionData where the list may be null but pageNo and pageSize are always
 * set.
 */
package com.example.sadas.a_novel.apidata

data class SubsectionListApiData(
    val list: List<SubsectionData>?,
    val pageNo: Int,
    val pageSize: Int
)
