/*
 * Pairs an id, default 0, with a string list, default empty.
 */
package com.lanbetix.common.zennefen.domain

data class HistoryListData(var id: Long = 0, var list: List<String> = ArrayList())
