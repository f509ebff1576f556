package com.zennefen.media.core.player.inf

import android.view.Surface

import com.zennefen.media.model.PlayMode

/**
 * Description:
 * 音频播放控制器，控制器需要实现的控制事件
 */
interface IMediaPlayerControl {

    /**
     * Whether the player is actually playing; playingState() below is a separate call and
     * implementations may answer them differently.
     */
    fun isPlaying(): Boolean

    /**
     * 播放
     */
    fun play()

    /**
     * 暂停
     */
    fun pause()

    /**
     * 停止播放
     */
    fun stop()

    /**
     * 重置播放器
     */
    fun reset()

    /**
     * 下一曲
     */
    fun next()

    /**
     * 上一曲
     */
    fun previous()

    /**
     * 设置是否静音
     */
    fun setNeedMute(needMute: Boolean)
    fun getNeedMute(): Boolean

    /**
     * Sets the video output; callers can reassign it after creation.
     */
    fun setSurface(surface: Surface?)
    fun getSurface(): Surface?

    /**
     * 播放位置移动到指定的msec
     */
    fun seekTo(msec: Long)

    /**
     * 获取当前播放时长
     */
    fun getCurrentProgress(): Long

    /**
     * 总播放时长
     */
    fun getTotalDuration(): Long

    /**
     * 切换到指定index音乐
     */
    fun switchIndex(index: Int)

    /**
     * 移除播放队列
     */
    fun removeMusic(position: Int)

    /**
     * Range form of removal; which ends are inclusive is left to the implementation.
     */
    fun removeMusic(from: Int, to: Int)
    /**
     * from and to are queue indices for moving one item.
     */
    fun moveTo(from: Int, to: Int)

    /**
     * 播放列表大小
     */
    fun getMediaItemCount(): Int

    /**
     * A second playing query, declared beside isPlaying(); Exo3MediaPlayer answers it with
     * playWhenReady.
     */
    fun playingState(): Boolean

    /**
     * 播放音量控制
     */
    fun setVolume(leftVolume: Float, rightVolume: Float)


    /**
     * 释放资源
     */
    fun release()

    /**
     * 视频内容宽度
     */
    fun getVideoWidth(): Int

    /**
     * 视频内容高度
     */
    fun getVideoHeight(): Int


    /**
     * 播放器准备状态
     */
    fun getPlaybackState(): Int?

    fun setRepeatPlayMode(mode: PlayMode)
    fun getRepeatPlayMode(): PlayMode
    /**
     * 是否开启随机播放
     */
    fun getShuffleModeEnabled(): Boolean

    /**
     * Separate from isPlaying, so loading and playing are reported as two states.
     */
    fun isLoading(): Boolean

}
