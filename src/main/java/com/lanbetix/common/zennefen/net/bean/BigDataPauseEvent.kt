/*
 * Record of one song's pause or interruption, with play duration as a plain Long rather than an
 * atomic counter as in BigDataEntity.
 */
package com.lanbetix.common.zennefen.net.bean

data class BigDataPauseEvent(
    var singId: String = "",
    var singName: String = "",
    var singType: Int? = null, //类型 0：视频，1：音频
    var interruptType: Int? = null, //中断类型
    var playDuration: Long = 0L, // 播放时长
    var remainingDuration: Long = 0L, // 剩余的歌曲时长
    var isVip: Int? = null, //是否是vip用户
    var isLike: Int? = null, //是否喜欢
)
