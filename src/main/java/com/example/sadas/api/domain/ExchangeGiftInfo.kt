package com.example.sadas.api.domain

/**
 * Every field is non-null, so an absent value fails at construction rather than surfacing later.
 */
data class ExchangeGiftInfo(
    val days: Int,
    val name: String,
    val points: Int,
    val isEx: Boolean
)
