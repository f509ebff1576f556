/*
 * Pairs a numeric id with a mutable string list, which default to zero and a new empty list.
 */
package com.lanbetix.common.zennefen.domain

data class FooterData(
    var id: Long = 0,
    var list: MutableList<String> = mutableListOf()
)
