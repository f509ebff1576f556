package com.example.sadas.entity

//分集索引信息
data class MediaSubEpisodeIndexInfo(
    val albumId: String,  //专辑ID
    val albumName: String,  //专辑名称
    val albumNameCn: String,
    val posterUrl: String,    //海报url
    val mainVip: Boolean,
    val albumDesc: String,
    val id: String,
    val name: String,  //分集名称
    val albumSubsetNameCn: String,  //分集名称 cn
    val resourceSize: String,
    val playCount: String,   //播放量
    val duration: Long,   //总时长
    val sortNum: Int,    //排序
    val indexOfChildOfParent: Int,  //父级元素中对应 索引
    var alreadyPlayTime: Long,  //已经播放的时长
    var playCompleteOnce: Boolean,   //是否已完整播放过
    val bought: Boolean,   //是否购买
    var inPlayed: Boolean,   //正在播放
    var pauseState: Boolean,
    val viewMode: Int,
    val resourceUrl: String,
    val updateTime: String,
    val shareUrl: String,
    ) {
}
