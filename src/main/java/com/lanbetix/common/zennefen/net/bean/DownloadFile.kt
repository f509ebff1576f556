/*
 * Room entity storing one download per row in table download_file, keyed by downloadUrl, with
 * track metadata, local file path, pause and status flags, and size and speed figures. The
 * hand-written hashCode folds every field but two with the usual multiplier of 31, while the
 * generated equals still compares all fields.
 */
package com.lanbetix.common.zennefen.net.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 下载文件
 */
@Entity(tableName = "download_file")
data class DownloadFile(
    @PrimaryKey
    var downloadUrl: String = "",//下载地址
    var createTime: Long = 0L,
    var id: String = "",
    var author: String = "",
    var musicName: String = "",
    var cover: String = "", // 封面
    var filePath: String = "",
    var isMp4: Int,
    var paused: Int = 1, //暂停状态
    var status: Int = 1, //下载状态
    var totalSizeMB: Float = 0F,
    var downloadedSizeMB: Float = 0F,
    var downloadSpeedKBps: Float = 0F,
    var price_type: Int? = null,//	价格类型
    var is_buy: Boolean = true//	是否购买
) {
    // price_type 和 is_buy 不参与哈希计算
    override fun hashCode(): Int {
        // Each later field is folded in as 31 * result + its hash, so field order changes the
        // value.
        var result = downloadUrl.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + musicName.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + filePath.hashCode()
        // Int fields are added directly, since an Int's hash is its own value.
        result = 31 * result + isMp4
        result = 31 * result + paused
        result = 31 * result + status
        // Float hashes come from the float's bit pattern.
        result = 31 * result + totalSizeMB.hashCode()
        result = 31 * result + downloadedSizeMB.hashCode()
        result = 31 * result + downloadSpeedKBps.hashCode()
        return result
    }
}
