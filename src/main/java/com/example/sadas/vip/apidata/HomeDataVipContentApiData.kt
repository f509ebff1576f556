package com.example.sadas.vip.apidata

/**
 * 首页
 */
data class HomeDataVipContentApiData (
    val description: String?,
    val id: String?,
    val name: String?,
    val nameCn: String?,
    val posterUrl: String?,
    val tags: String?,
    val vip: Boolean?
)
