package com.example.sadas.api.domain

/**
 ****************************************************
 * @describe   小说媒资信息
 ****************************************************
 */
data class NovelMediaInfoApiData(
    val currentNum: Int,
    val description: String?,
    val novelId: String?,
    val novelName: String?,
    val novelNameCn: String?,
    val novelSubsetId: Int,
    val percentage: String?,
    val posterUrl: String?,
    val updateCount: Int,
    val endStatus : Int,
    val subscriptType : Int,
    val vip : Boolean
)
