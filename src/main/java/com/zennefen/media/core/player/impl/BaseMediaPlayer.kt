/*
 * Base for every player that joins the query and control interfaces, adding one shared callback
 * listener that code can attach and later detach.
 */
package com.zennefen.media.core.player.impl

import com.zennefen.media.core.listener.IMediaPlayerBackListener
import com.zennefen.media.core.player.inf.IMediaPlayer
import com.zennefen.media.core.player.inf.IMediaPlayerControl

/**
 * Description:
 * 所有播放器的基类
 */
abstract class BaseMediaPlayer: IMediaPlayer, IMediaPlayerControl{
    /**
     * Public and nullable: callers assign it directly, and resetListeners sets it back to null.
     */
    var globListener: IMediaPlayerBackListener? = null

    /**
     * 清除全局listener
     */
    fun resetListeners() {
        globListener = null
    }
}
