package com.example.sadas.api.domain

/**
 * Every field is nullable; isMusicOpen defaults to false when omitted.
 */
data class SadaConfigApiData(
    val isComment: Boolean?,
    val popup_time: Int?,
    val adConfig: AdConfigApiData?,
    val ad: AdApiData?,
    val isMusicOpen: Boolean? = false
)
