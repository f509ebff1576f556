/*
 * Repeat all, repeat one and shuffle take codes 0, 1 and 2.
 */
package com.zennefen.media.model

// 播放模式 code 存于 MMKV 和 MediaEntity.repeatMode
enum class PlayMode(val code: Int) {
    REPEAT_MODE_ALL(0), REPEAT_MODE_ONE(1), REPEAT_MODE_SHUFFLE(2)
}
