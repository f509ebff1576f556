package com.example.sadas.entity

/**
 * Leaderboard entry; first and last are stored flags, not derived from rank, so callers set them.
 */
data class RankInfo(
    //排名
    val rank: Int,
    val userId: Int,
    //昵称
    val username: String,
    //时长
    val totalListenTime: String,
    //头像
    val userHeadPicUrl: String,
    //是否是第一个
    val first: Boolean,
    //是否为VIP
    val isVip: Boolean,
    //是否为最后一个
    val last: Boolean
)
