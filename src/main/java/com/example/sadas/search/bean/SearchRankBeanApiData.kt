/*
 * Describes one rank item in which every field, including playCount, may be null.
 */
package com.example.sadas.search.bean

data class SearchRankBeanApiData(
    val id: String?,
    val name: String?,
    val description: String?,
    val tags: String?,
    val posterUrl: String?,
    val playCount: String?
)
