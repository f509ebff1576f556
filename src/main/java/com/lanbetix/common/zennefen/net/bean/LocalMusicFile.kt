package com.lanbetix.common.zennefen.net.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each song has remote paths and local copies, as a normal file and as an mp3. is_buy defaults to
 * true, so a song with no purchase data counts as bought.
 */
@Entity(tableName = "local_music")
data class LocalMusicFile(
    @ColumnInfo(name = "songId")
    val id: String,//测试备用id
    @ColumnInfo(name = "Title")
    val title: String, //标题,
    @ColumnInfo(name = "artistName")
    val artist: String,//歌手名
    val album: String,//专辑名
    var path: String,//歌曲地址
    var mp3Path: String,//mp3歌曲地址
    var localPath: String,//本地歌曲位置
    var localMp3Path: String,//本地mp3歌曲位置
    val type: String,//歌曲类型
    val duration: Long,//时长
    val albumId: Long,//专辑id
    var coverPath: String?,//封面地址
    var addTime: Long,//添加时间
    var price_type: Int? = null,//歌曲类型,1-免费,2付费
    var is_buy: Boolean = true,//是否购买
) {
    // 本地自增主键
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0
}
