package com.example.sadas.entity

/**
 * @desc : 媒体详情
 */
data class MediaDetailInfo(
    val id: String,
    val name: String,
    val albumNameCn: String,
    val imageUrl: String,
    val needVip: Boolean,
    val playCount: Int,
    val typeName: String,
    val tagIds: String,
    val rank: Int,
    val updateRule: String,
    var isCollect: Boolean,
    val description: String,
    val descriptionImageList: List<String>
)
