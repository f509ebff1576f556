/*
 * Groups rank items into albums, dramas and novels; any of the three lists may be null.
 */
package com.example.sadas.search.bean

data class SearchRankApiData(
    val albums: List<SearchRankBeanApiData>?,
    val dramas: List<SearchRankBeanApiData>?,
    val novels: List<SearchRankBeanApiData>?
)
