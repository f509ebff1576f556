package com.example.sadas.api.domain

/**
 * 媒体分类的接口对象
 */
data class MediaTypeInfoApiData(
    val id: String?,
    val tagName: String?,
    val tagNameCn: String?,
    val tagCover: String?,
)
