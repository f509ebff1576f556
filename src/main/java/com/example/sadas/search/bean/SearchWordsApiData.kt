/*
 * Pairs a nullable integer switch with a nullable records string, neither field having a default.
 */
package com.example.sadas.search.bean

class SearchWordsApiData(
    val switchInt: Int?,
    val records: String?
)
