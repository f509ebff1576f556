package com.example.sadas.a_novel.entity

/**
 * 收藏的小说
 *
 * @param isInBookshelf 是否收藏
 * @param novelId 小说ID
 */
data class NovelCollectEntity(
    val isInBookshelf: Boolean,
    val novelId: String,
)
