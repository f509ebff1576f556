/*
 * Holds a banner image URL and its link type, both nullable.
 */
package com.example.sadas.a_novel.apidata

data class BookStoreApiHBannerData(
    val bannerUrl: String?,
    val linkType: String?
)
