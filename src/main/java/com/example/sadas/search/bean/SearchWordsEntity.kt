package com.example.sadas.search.bean

/**
 * Non-null counterpart of SearchWordsApiData, so defaults must be chosen before construction.
 */
class SearchWordsEntity(private val switchInt: Int, private val records: String) {
    fun getRecords(): String {
        return records
    }
    fun getSwitchInt(): Int {
        return switchInt
    }
}
