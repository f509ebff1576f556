/*
 * Holds one sub-episode of a media program: identity, display text, cover images, counters, flags,
 * audio source and its stored play record. Only the counters, like and collect flags and audio URL
 * can change after construction.
 */
package com.example.sadas.entity

import com.example.sadas.room.table.MediaPlayRecordEntity

/**
 * Generated equals compares every field, so changing playCount or liked changes equality.
 */
data class MediaSubEpisodeInfo (
    val id: String,
    val index: Int,
    val name: String,
    // 节目名
    val albumName: String,
    // 节目所属章节
    val albumNameCn: String,
    // 节目所属子章节
    val albumSubsetNameCn: String,
    // 封面图
    val imageUrlList: List<String>,
    // 播放次数
    var playCount: Int,
    // 点赞数
    var likeCount: Int,
    // 是否喜欢
    var liked: Boolean,
    // 是否收藏
    var collected: Boolean,
    val duration: Long,
    var audioUrl: String,
    val content: String,
    val mediaImageUrl: String,
    val mediaDesc: String,
    val mediaUpdateRule: String,
    val shareUrl: String,
    val commentsNum: String,
    val needVip: Boolean,
    // 是否是最后一个子单集
    val isLast: Boolean,
    // 播放记录
    val mediaPlayRecordEntity: MediaPlayRecordEntity,
)
