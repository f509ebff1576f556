/*
 * Holds one priced option, whose selection flag can change in place.
 */
package com.example.sadas.entity

data class SubEpisodeMediaBuyInfo(
    val money: String,
    val description: String,
    var isSelected: Boolean,
)
