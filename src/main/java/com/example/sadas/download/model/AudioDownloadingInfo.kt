package com.example.sadas.download.model

/**
 * 有声书数据下载 列表展示的数据
 * @param albumName 专辑名字
 * @param albumNameCn 专辑名字(中文)
 * @param mainVip 是否为VIP
 * @param total 总共的剧集
 * @param alreadyFinishedCount 已经完成下载的集数
 * @param remainCount 剩余可下载的集数
 * @param posterUrl 封面
 * @param fileSize 文件大小
 */
data class AudioDownloadingInfo(
    val albumName: String,
    val albumNameCn: String,
    val fileSize: Long,
    val isHasDownloading: Boolean,
    val alreadyFinishedCount: Int,
    val remainCount: Int,
    val total: Int,
    val mainVip: Boolean,
    val posterUrl: String,
    val albumId: String,
    val albumDesc: String
)
