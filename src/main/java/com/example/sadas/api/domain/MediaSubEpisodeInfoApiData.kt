package com.example.sadas.api.domain

/**
 * Every field is nullable, so a missing key in the response leaves null rather than failing;
 * counts arrive as Int except commentsNum, which is a String, and bannerPosters is a list while
 * posters is one string.
 */
data class MediaSubEpisodeInfoApiData(
    val id: String?,
    val albumName: String?, // 相册名称
    val description: String?, // 相册描述
    val albumSubsetName: String?, // 每集名称
    val albumNameCn: String?, // 相册名称翻译
    val albumSubsetNameCn: String?, // 每集名称翻译
    val albumSubsetAudioUrl: String?, // 每集的音频地址
    val albumSubsetContent: String?,  // 每集的内容
    val duration: Long?, // 时长
    val posters: String?, // 封面图（相册图）
    val isCollect: Boolean?, // 是否 收藏
    val updateRule: String?, // 更新规则
    val isLike: Boolean?, // 是否 点赞
    val likeCount: Int?, // 点赞数量
    val playCount: Int?, // 播放数量
    val sortNum: Int?, // 排序号
    val bannerPosters: List<String>?, // 轮播图
    val vip: Boolean?,
    val shareUrl: String?, // 分享链接
    val commentsNum: String? // 评论数量
)
