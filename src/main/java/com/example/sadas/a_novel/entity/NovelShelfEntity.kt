/*
 * Holds one novel's bookshelf entry. Every field has a default, so it can be built with no
 * arguments.
 */
package com.example.sadas.a_novel.entity

/**
 * Only isCheck and needVip can change after construction.
 */
data class NovelShelfEntity(
    val id: String = "",
    val novelId: String = "",
    val novelName: String = "",
    val novelNameCn: String = "",
    val posterUrl: String = "",
    val sadaUserId: String = "",
    val percentage: String = "",
    val currentNum: Int = 0,
    val isShowRedPoint: Boolean = false,
    val isAddBookBtn: Boolean = false,
    var isCheck: Boolean = false,
    var needVip: Boolean = false, // 是否需要vip
)
