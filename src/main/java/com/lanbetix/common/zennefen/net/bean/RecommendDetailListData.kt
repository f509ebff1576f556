/*
 * Wraps a nullable mutable list of MusicType items, null by default.
 */
package com.lanbetix.common.zennefen.net.bean

data class RecommendDetailListData(
    /**
     * 返回过来的数据
     */
    var data: MutableList<MusicType>? = null,
)
