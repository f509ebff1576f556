/*
 * Carries a per-episode price as text, plus a poster.
 */
package com.example.sadas.entity

data class ShortVideoBuyInfo(
    val perEpisodePrice: String,
    val videoPoster: String
)
