package com.example.sadas.api.domain

/**
 * 剧集索引
 */
data class MediaSubEpisodeIndexApiData(
    val albumSubSetId: String?,         // ID
    val albumSubsetName: String?,       // 剧集名
    val albumSubsetNameCn: String?,     // 剧集中文名
    val resourceSize: String?,          // 资源大小
    val duration: Long?,                // 时长
    val playCount: Int?,                // 播放量
    val isFree: Boolean?,               // 是否为免费
    val isBuy: Boolean?,                // 是否已经购买
    val sortNum: Int?,                  // 索引
    val viewMode: Int?,                 // 显示模式
    val resourceUrl: String?,           // 资源地址
    val updateTime: String?,            // 更新时间
    val shareUrl: String?               // 分享地址
)
