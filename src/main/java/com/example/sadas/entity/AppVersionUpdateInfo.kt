package com.example.sadas.entity

// 版本更新实体类
data class AppVersionUpdateInfo(
    val versionName: String,       // 最新版本号
    val updateContent: List<String>, // 更新内容
    val downloadUrl: String,       // 下载地址
    val allowSkipUpdate: Boolean   // 是否允许跳过
)
