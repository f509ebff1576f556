package com.example.sadas.api.domain

/**
 * 播放资料
 */
data class MediaPlayInfoApiData(
    val albumSubsetId: String?, // 剧集ID
    val playTime: Long?,        // 上次播放位置
    val pageNo: Int?,           // 本次播放所在索引分页
    val endStatus: Int?,        // 剧状态
    val vip: Boolean?,          // 是否为VIP
    val albumSubsetIds: List<String>?    // 子集ID
)
