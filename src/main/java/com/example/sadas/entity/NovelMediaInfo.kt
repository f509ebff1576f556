/*
 * Immutable data holder with a default on every field, so it can be built with no arguments; only
 * playRecordIndex and playRecordPercent are nullable.
 */
package com.example.sadas.entity

data class NovelMediaInfo(
    val id: String = "",
    val novelSubsetId: Int = 0,
    val name: String = "",
    val novelNameCn: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val updateCount: Int = 0,
    val playRecordIndex: Int? = 0,
    val playRecordPercent: String? = "",
    val finished: Boolean = false,
    val subscriptType: Int = 0,
    val needVip: Boolean = false,
)
