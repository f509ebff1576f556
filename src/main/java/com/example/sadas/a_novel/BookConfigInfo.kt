package com.example.sadas.a_novel

import android.content.res.ColorStateList

//书籍配置信息
data class BookConfigInfo(
    val contentTextColor: Int,
    val smallTitleTextColor: Int,
    val bigTitleTextColor: Int,
    val contentBackground: Int,
    val maskBackground: Int,
    val titleBackBtnImgRes: Int,
    val backBtnImgRes: Int,
    val addBookShelfBtnImgRes: Int,
    val addBookShelfTextColor: Int,
    val menuBtnImgRes: Int,
    val menuTextColor: Int,
    val nightModelImgRes: Int,
    val nightModelTextColor: Int,
    val settingBtnImgRes: Int,
    val settingTextColor: Int,
    val beforeChapterBtnImgRes: Int,
    val afterChapterBtnImgRes: Int,
    val textSizeTextColor: Int,
    val subBtnImgRes: Int,
    val addBtnImgRes: Int,
    val bgTextColor: Int,
    val textAddSubBackgroundRes: Int,
    val progressTextColor: Int = 0,
    val advertBg: Int = 0,
    val playBookImg: Int,
    val nightModelText: Int,
    val llStyleChildIsVisible: Boolean,
    val dark: Boolean,
    val colorStateList: ColorStateList,
    val subVipTipBgRes: Int,//成为会员提示框背景图
    val openFreeReadModelBtnBgRes: Int,//开通免广告功能背景图
    val subVIpReadAllNovelBtnBgRes: Int,//会员整本阅读按钮背景
    val subVIpReadAllNovelTextColor: Int,//会员整本阅读字体颜色
    val imgAdvSoundWave: Int,//音频广告声波
    val subVipTipTitleTextColor: Int,//标题文字颜色
    val chapterListDialogBgRes: Int,//目录
    val detailsStrokeLineBgRes: Int,//详情描边的线颜色
    val detailsLabelBgRes: Int,//详情标签背景
    val detailsLabelTextColor: Int,//详情标签文字颜色
    val detailsHorizontalLineColor: Int,//详情水平线颜色
    val detailsBookIcon: Int,//详情书籍图标
    val taskGoldIcon: Int,//任务金币图标
    val taskGoldTextColor: Int,//任务金币文字颜色
    val taskGoldBarBg: Int,//任务金币进度条背景
    val subVipTipTitleBgRes: Int,//成为会员提示框背景图
    val subVipTipTitleBgResUg:Int,
    val subVipTipTitleBgResNovelExt: Int,//成为会员提示框背景图
    val subVipTipTitleBgResUgNovelExt: Int,
    val topButtonTextSize: Int = 0,
)
