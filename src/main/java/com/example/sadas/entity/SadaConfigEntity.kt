/*
 * Bundles the comment, music, popup-time and ad settings.
 */
package com.example.sadas.entity

import com.example.sadas.api.domain.AdApiData

/**
 * ad may be null; isMusicOpen is nullable and defaults to false.
 */
data class SadaConfigEntity(
    //是否开启评论
    val isComment: Boolean,
    //弹出时间
    val popup_time: Int,
    //广告配置
    val adConfig: AdConfigEntity,
    val ad: AdApiData?,
    //是否开启音乐
    val isMusicOpen: Boolean? = false
)
