/*
 * Has the same two nullable fields as BookStoreApiHBannerData, but is a distinct type.
 */
package com.example.sadas.a_novel.apidata

data class BookStoreHBannerEntity(
    val bannerUrl: String?,
    val linkType: String?
)
