package com.example.sadas.api.domain

/**
 * Every field is declared non-null, but Gson fills it without the constructor: an absent value
 * is left null, 0 or false rather than failing, and surfaces later.
 */
data class ExchangeGiftInfo(
    val days: Int,
    val name: String,
    val points: Int,
    val isEx: Boolean
)
