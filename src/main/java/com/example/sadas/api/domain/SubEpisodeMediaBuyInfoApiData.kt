package com.example.sadas.api.domain

/**
 ****************************************************
 * @describe   分集媒资购买信息
 ****************************************************
 */
data class SubEpisodeMediaBuyInfoApiData(
    val description: String?,
    val subsetPrice: String?
)
