/*
 * Mutable playback record for one song, with position and play time kept in atomic counters that
 * can be updated in place.
 */
package com.lanbetix.common.zennefen.net.bean

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The generated copy() is shallow, so a copy shares the same AtomicLong and AtomicInteger
 * instances.
 */
data class BigDataEntity(
    var singId: String = "",
    var singName: String = "",
    var playbackPosition: AtomicLong = AtomicLong(0L), // 当前播放时间
    var playDuration: AtomicInteger = AtomicInteger(0), // 播放时长
    var remainingDuration: Long = 0L, // 剩余的歌曲时长
    var totalDuration: Long = 0L, // 歌曲时长
    var fromType: String = "", //来源
    var isVip: Int? = null, //是否是vip用户
    var isLike: Int? = null, //是否喜欢
    var linkContent: String = "", //从上一首过渡而来的连接内容
    var singType: Int? = null, //类型 0：视频，1：音频
    var playMode: Int? = null //播放模式
)
