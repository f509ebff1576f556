/*
 * Declares how a media player links to the view that shows its video: setting, binding and
 * unbinding a Surface, plus reading the video size and playing state.
 */
package com.zennefen.media.core.manager

import android.view.Surface

/**
 * Description:
 * 媒体功能管理，音视频播放器和画面显示界面之间的关联
 */
interface IMediaManager {

    /**
     * 设置视频画面显示的surface
     */
    fun setSurfaceView(surface: Surface?)

    /**
     * 绑定视频画面显示
     */
    fun bindSurface(surface: Surface?)

    /**
     * 解绑视频画面显示
     */
    fun unBindSurface(surface: Surface?)

    /**
     * 视频内容高度
     */
    val videoHeight: Int

    /**
     * 视频内容总宽度
     */
    val videoWidth: Int


    /**
     * Read-only property here, while the player control interfaces ask the same question through
     * an isPlaying() method.
     */
    val isPlaying: Boolean

}
