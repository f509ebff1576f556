/*
 * Ad settings grouped per content section; any section may be null.
 */
package com.example.sadas.api.domain

data class AdApiData(
    val audioBook: AdApiDataChildApiData?, // 听书
    val drama: AdApiDataChildApiData?, // 短剧
    val book: AdApiDataChildApiData?, // 小说
    val firstPage: AdApiDataChildApiData? // 首页
)
