package com.example.sadas.api.domain

/**
 * 剧详情
 */
data class MediaInfoApiData(
    val id: String?,        // ID
    val albumId: String?,   // 剧ID
    val albumName: String?, // 剧名称
    val albumNameCn: String?,   // 剧中文名称
    val endStatus: Int?,    // 剧状态
    val description: String?,   // 介绍
    val tagNames: String?,  // 标签
    val posterUrl: String?, // 海报地址
    val squarePosterUrl: String?,   // 方海报地址
    val vip: Boolean?,      // 是否开通 VIP
    val playCount: Int?,    // 播放热度值
    val updateCount: Int?,  // 更新集数
    val currentNum: Int?,   // 播放位置
    val percentage: String?,   // 观看进度
    val color: String?,   // 主题色
    val subscriptType: Int?,    // 订阅类型
    val linkType: String?,  // 链接类型
)
