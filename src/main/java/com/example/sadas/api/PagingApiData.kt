/*
 * One page of records plus a total count, both nullable.
 */
package com.example.sadas.api

data class PagingApiData<K>(
    val total: Int?,
    val records: List<K>?
)
