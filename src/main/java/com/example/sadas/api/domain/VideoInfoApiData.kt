package com.example.sadas.api.domain

/**
 * 视频信息数据模型
 * 包含视频播放相关的详细信息
 */
data class VideoInfoApiData(
    /** 剧集ID */
    val dramaId: String?,
    /** 剧集中文名称 */
    val dramaNameCn: String?,
    /** 分集ID */
    val dramaSubsetId: String?,
    /** 视频地址 */
    val videoUrl: String?,
    /** 分集名称 */
    val dramaSubsetName: String?,
    /** 分集中文名 */
    val dramaSubsetNameCn: String?,
    /** 分集介绍 */
    val description: String?,
    /** 封面地址 */
    val subsetPosterUrl: String?,
    /** 宽度 */
    val width: Int?,
    /** 高度 */
    val height: Int?,
    /** 时长 */
    val duration: Int?,
    /** 是否点赞 */
    val isLike: Boolean?,
    /** 点赞次数 */
    val likeCount: Int?,
    /** 是否购买 */
    val isBuy: Boolean?,
    /** 分享地址 */
    val shareUrl: String?,
    /** 当前集数 */
    val subsetIndex: Int?,
    /** 总集数 */
    val totalCount: Int?,
    /** 观看模式 */
    val viewMode: Int?
)
