package com.example.sadas.entity

/**
 * 兼容 ：
 * 1. 短剧 长剧
 * 2. 小说
 * 3. 动漫
 * 4. 新片发布
 * 5. 搜索接口
 * 上述接口结构 对应该类数据
 * 新增字段时只需要在这里添加
 * 字段也变为可空字段
 * 服务端返回 没有的字段 保持null 就好
 */
data class CommonStaggeredApiData(
    val id : Int?,
    val description: String?,
    val endStatus : Int?,
    val posterUrl : String?,
    val updateCount: Int?,
    val subscriptType: Int?,
    val vip: Boolean?,
    //动漫
    val albumName : String?,
    val albumNameCn : String?,
    val squarePosterUrl : String?,
    //短剧
    val dramaId: Int?,
    val dramaName: String?,
    val dramaNameCn: String?,
    val isVip: Boolean?,
    val videoHeight: Int?,
    val videoWidth: Int?,
    //小说
    val novelName : String?,
    val novelNameCn : String?,
    val playCount: Int?,
    //标签
    val tagNameCns : String?,
    val tagNames: String?,
)
