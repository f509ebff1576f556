/*
 * Holds one reader page: its text, chapter fields, purchase and first or last flags, plus an
 * optional view or details payload; every field has a default.
 */
package com.example.sadas.a_novel.entity

import android.view.View

/**
 * As a data class, equality, hashCode and copy cover all fields, including the mutable view
 * reference.
 */
data class NovelContentPage(
    val title:String="",//标题
    var pageContent:String="",//数据
    val startPos:Int=0,
    val endPos:Int=0,//默认值是0
    val curChapPosition:Int=0,
    val progress:Int=0,
    val index:Int=0,
    val chapterId:String="",
    val curChapNameCn: String="",
    val isBuy: Boolean=false,
    val isFirstPage:Boolean=false,
    var isEnd:Boolean=false,
    var ttFeedAdView:View?=null,
    var isDetails:Boolean=false,
    var viewModel:Int=0,
    var detailsData: NovelDetailsEntity?=null
)
