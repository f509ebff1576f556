/*
 * Wraps a single non-null list of plain string entries.
 */
package com.example.sadas.search.bean

data class SearchRecommendApiData(val list:List<String>)
