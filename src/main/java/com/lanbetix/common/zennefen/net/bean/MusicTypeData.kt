/*
 * Codes are strings; MusicUtils tags every scanned local file with LOCAL_PHONE.code.
 */
package com.lanbetix.common.zennefen.net.bean

// 歌曲来源 MusicType.type: 服务器歌曲 / 手机本地扫描的歌曲
enum class MusicTypeData(val code: String) {
    SERVICE_MUSIC("1"), LOCAL_PHONE("2")
}
