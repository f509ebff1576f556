/*
 * Holds the settings for one playback request: cache location, request headers, mute, speed,
 * looping, repeat mode, start index and the media items to play. Assigning mediaModels wraps the
 * given list in a synchronized view of that same list, so later writes made directly through the
 * original list bypass its lock.
 */
package com.zennefen.media.model

import com.lanbetix.common.zennefen.net.bean.model.MediaModel
import java.io.File
import java.util.Collections

class MediaEntity {
    var isCache: Boolean = false
    var mCachePath: File? = null
    var extraId: String? = null
    var songType: Int? = -1
    var mapHeadData: MutableMap<String, String>? = null
    var isNeedMute: Boolean = false
    var overrideExtension: String? = null
    var startIndex: Int = 0
    /**
     * Nullable with a null default, so readers see three states: unset, true or false.
     */
    var isNeedPlay: Boolean? = null

    /**
     * 倍速
     */
    var speed: Float = 1.0F

    /**
     * 是否循环播放
     */
    var looping: Boolean = true


    /**
     *  播放模式，取值见 PlayMode
     * */
    var repeatMode: Int = PlayMode.REPEAT_MODE_ALL.code

    var current_play_count: Int = 200

    // 添加自定义setter方法，仅在set时转换为线程安全列表
    var mediaModels: MutableList<MediaModel> = Collections.synchronizedList(mutableListOf<MediaModel>())
        set(baseArray) {
            // 转换为线程安全列表
            field = Collections.synchronizedList(baseArray)
        }

    var endPositionMs: Int = 30
}
