package com.example.sadas.a_novel.entity

import android.view.View

/**
 * The data class equals and hashCode include the ttFeedAdView reference, so two items with the
 * same chapter but different ad views are not equal.
 */
data class BookContentEntity(
    //是否购买
    val isBuy:Boolean,
    //小说子级id。注意：分集id
    val novelSubSetId:String,
    //分集
    val novelSubsetNameCn:String,
    //当前章节名称
    val title:String,
    //当前章节内容
    val content:String,
    // 章节索引
    val index: Int,
    // 广告
    var ttFeedAdView: View?,
    // 是否显示详情页
    val isDetails: Boolean = false,
    // 书籍详情数据
    var detailsData: NovelDetailsEntity? = null,
    //阅读模式
    val viewMode:Int,

    )
