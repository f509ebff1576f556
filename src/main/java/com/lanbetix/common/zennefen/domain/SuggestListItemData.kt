package com.lanbetix.common.zennefen.domain

/**
 * 精准搜索接口
 */
data class SuggestListItemData(
    var id:String?=null,
    var cover:String?=null,
    var scape_cover:String?=null,
    var name:String?=null,
    var background:String?=null,
    var zh_name:String?=null
)
