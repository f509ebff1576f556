package com.example.sadas.room.table

import androidx.room.Entity

/**
 * 记录观看时长最精准 到小数点多少位
 * 移除小数
 */
@Entity(tableName = "media_record", primaryKeys = ["mediaId", "subEpisodeId", "userId"])
data class MediaPlayRecordEntity(
    val mediaId: String,  /* 一部媒体的 id */

    val subEpisodeId: String,  /* 哪一分集 id */

    var userId: String ,  /* 哪一个用户 id */

    var playProgressTime: Long ,

    var updateTime: Long ,

    var playCompleteOnce: Boolean  /* 观看完成一次 */
)
