/*
 * Preferred format maps to integer code 0 for MP3 and 1 for MP4.
 */
package com.lanbetix.common.zennefen.net.bean

// 优先播放的格式 MusicType.priorityType
enum class PriorityPlayType(val code: Int) {
    PRIORITY_PLAY_MP3(0), PRIORITY_PLAY_MP4(1)
}
