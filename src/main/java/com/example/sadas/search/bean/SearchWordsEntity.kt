/*
 * Carries the same two fields as SearchWordsApiData, but both are non-null here.
 */
package com.example.sadas.search.bean

class SearchWordsEntity(val switchInt: Int, val records: String)
