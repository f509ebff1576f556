/*
 * Groups a novel's detail fields; none has a default.
 */
package com.example.sadas.a_novel.entity

/**
 * Being a plain class, not a data class, instances compare by identity and offer no copy.
 */
class NovelDetailEntity(
    val  albumId:String,
    val isInBookshelf:Boolean,
    val novelId: String,
    val novelName: String,
    val novelNameCn: String,
    val albumNameCn: String,
    val playInt:Int,
    val shouldNovelSubset: String,
    val description:String,
    val tagNames:List<String>,
    val cover:String,
    val novelSubSetSum:Int,
    val lastUpdateTimeStamp:Long,
    val isVip:Boolean,
)
