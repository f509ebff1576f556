/*
 * Describes one novel entry. Every field must be given, counts and status stay strings, and vip is
 * the only boolean.
 */
package com.example.sadas.a_novel.entity

data class NovelWaterfallEntity(
    val description: String,
    val endStatus: String,
    val id: String,
    val novelName: String,
    val novelNameCn: String,
    val playCount: String,
    val posterUrl: String,
    val tagNameCns: String,
    val tagNames: String,
    val updateCount: String,
    val vip: Boolean
)
