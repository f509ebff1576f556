/*
 * Holds one search result item as strings; only playCount can be reassigned after construction.
 */
package com.example.sadas.search.bean

data class SearchListEntity(
    val id: String,
    val name: String,
    val description: String,
    val tags: String,
    val posterUrl: String,
    var playCount:String
)
