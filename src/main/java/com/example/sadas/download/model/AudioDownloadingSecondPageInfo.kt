package com.example.sadas.download.model

/**
 * 有声书数据下载 分集数据
 * @param albumId 专辑ID
 * @param albumName 专辑名字
 * @param sortNum 序号
 * @param isCheck 是否被选择了
 * @param progress 进度
 * @param albumSubSetId 分集ID
 * @param albumSubSetName 分集名字
 * @param url 音频播放地址
 * @param status 下载状态
 * @param fileSize 文件大小
 */
data class AudioDownloadingSecondPageInfo(
    var status: Int,                          // 下载状态
    var progress: Float,                      // 下载进度
    var isCheck: Boolean,
    val fileSize: Long,
    val albumId: String,
    val albumName: String,
    val sortNum: Int,
    val albumSubSetId: String,
    val albumSubSetName: String,
    val url: String,
)
