/*
 * Holds one media item's display, play-progress and bookshelf-state fields in one value type, and
 * every property has a default, so it can be created with no arguments.
 */
package com.example.sadas.entity

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property,
 * including var ones such as isCheck and imageRatio, so changing one while the object sits in a
 * hash-based collection changes its hash. Only playRecordIndex and playRecordPercent accept null,
 * though they default to 0 and an empty string.
 */
data class MediaInfo(
    // Basic media info fields
    val id: String = "",
    val deleteId: String = "",
    val name: String = "",
    val albumNameCn: String = "",
    val finished: Boolean = false,
    val description: String = "",
    val typeName: String = "",
    val imageUrl: String = "",
    val squareImageUrl: String = "",
    val posterUrl: String = "",
    val needVip: Boolean = false,
    val playCount: Int = 0,
    val updateCount: Int = 0,
    var imageRatio: String = "", // 图片比例
    // Play record info fields
    val playRecordIndex: Int? = 0,
    val playRecordPercent: String? = "", // 播放进度
    // Book shelf info fields
    val bgColorString: String = "",
    val subscriptType: Int = 0,
    var isAddBookBtn:Boolean = false ,// 是否是添加按钮
    var isCheck:Boolean = false,  // 记录选择状态
    var isShowRedPoint: Boolean = false,
    var cover: String = "",   //封面
    var tagNames: String = "", // 标签
    var tagNameCns: String = "", // 标签中文
    var jumpType: String = "", // 跳转
    var jumpValue: String = "",
    var percentage: String = "",
    var currentNum : Int = 0, // 播放到第几集
    var isLandscapeVideo: Boolean = false,
    var playRecordSubEpisodeVideoId: String = "", // 最近播放记录id

    var avId: String = "",
    var smallImg: String = "",
    var bigImg: String = "",
    var title: String = "",
    var tag_id: Int = 0,
    var dramaId: Int = 0,
    var dramaName: String = "",
    var endStatus: Int = 0,
    var videoHeight: Int = 0,
    var videoWidth: Int = 0,
    var isVip: Boolean = false
)
