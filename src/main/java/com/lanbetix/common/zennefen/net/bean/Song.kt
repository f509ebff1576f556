/*
 * Describes one audio track: singer, title, album, art, play path, duration and size. Every field
 * is nullable and null by default, so an empty Song() is valid.
 */
package com.lanbetix.common.zennefen.net.bean

data class Song(
    /**
     * 歌手
     */
    var singer: String? = null,
    /**
     * 歌曲名称
     */
    var song: String? = null,
    /**
     * 专辑
     */
    var album: String? = null,
    /**
     * 专辑图片
     */
    var album_art: String? = null,
    /**
     * 播放地址
     */
    var path: String? = null,
    /**
     * 时长
     */
    var duration: Int? = null,
    /**
     * 音乐资源大小
     */
    var size: Long? = null,
)
