/*
 * Describes one bookstore section, whose novel list and banner may each be absent independently.
 */
package com.example.sadas.a_novel.apidata

data class BookStoreApiData(
    val id: String?,
    val templateName: String?,
    val templateNameCn: String?,
    val type: String?,
    val sadaAppPageNovelVos: List<SadaAppPageNovelVosApiData>?,
    val hBannerData: BookStoreApiHBannerData?
)
