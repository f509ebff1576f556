package com.example.sadas.search.bean

/**
 * Both values may be null; the getters return them unchanged.
 */
class SearchWordsApiData(
    private val switchInt: Int?,
    private val records: String?
) {
    fun getRecords(): String? {
        return records
    }
    fun getSwitchInt(): Int? {
        return switchInt
    }
}
