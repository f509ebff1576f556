/*
 * Groups list items into albums, dramas and novels, each as a non-null list.
 */
package com.example.sadas.search.bean

data class SearchRankEntity(
    val albums: List<SearchListEntity>,
    val dramas: List<SearchListEntity>,
    val novels: List<SearchListEntity>
)
