/*
 * A page of nullable records with a total and an extra info value.
 */
package com.example.sadas.api

data class PagingInfoApiData<K, K1>(
    val total: Int?,
    val records: List<K?>?,
    val info: K1?
)
