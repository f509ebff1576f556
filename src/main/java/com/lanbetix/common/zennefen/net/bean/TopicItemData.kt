/*
 * Topic entry whose id, name and bg_img must be given, while zh_name defaults to empty.
 */
package com.lanbetix.common.zennefen.net.bean

data class TopicItemData(
    var id: String,
    var name: String,
    var bg_img: String,
    var zh_name: String? = ""
)
