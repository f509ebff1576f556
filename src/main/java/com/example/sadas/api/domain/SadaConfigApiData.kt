package com.example.sadas.api.domain

/**
 * Every field is nullable. Gson fills it without the constructor, so an omitted isMusicOpen is
 * null, not the false default.
 */
data class SadaConfigApiData(
    val isComment: Boolean?,
    val popup_time: Int?,
    val adConfig: AdConfigApiData?,
    val ad: AdApiData?,
    val isMusicOpen: Boolean? = false
)
