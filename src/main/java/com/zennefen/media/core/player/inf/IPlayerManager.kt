package com.zennefen.media.core.player.inf

import android.view.Surface

import androidx.media3.common.MediaItem

import com.zennefen.media.model.PlayMode
import com.lanbetix.common.zennefen.net.bean.MediaPlayState
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.model.MediaModel

/**
 * 音乐模块对外方法
 */
interface IPlayerManager {

    /**
     * Nullable, so callers must handle no current state, such as an empty queue.
     */
    fun getCurrentPlayStateItem(): MediaPlayState?
    /**
     * 获取下一个音乐
     */
    fun getNextMusicItem(): MusicType?
    /**
     * 获取上一个音乐
     */
    fun getPreviousMusicItem(): MusicType?
    /**
     * 获取当前播放音乐
     */
    fun getCurrentItem(): MediaModel?

    fun getCurrentIndex(): Int

    /**
     * Basic transport controls, mirroring the player control interface one level up.
     */
    fun play()
    fun pause()
    fun stop()
    fun reset()

    /**
     * 创建当前音乐
     */
    suspend fun createMediaItem(musicType: MusicType): MediaItem

    /**
     * 替换播放队列音乐
     */
    fun replaceMusic(mediaModel: MediaModel, isNeedPlay: Boolean?, finishListener: (() -> Unit)? = null)

    /**
     * finishListener defaults to null, so callers may omit completion.
     */
    fun replaceMusicList(newList: List<MediaModel>, isNeedPlay: Boolean, finishListener: (() -> Unit)? = null)

    /**
     * 直接设置播放音乐
     */
    fun prepareMusic(newMusicType: MediaModel, isNeedPlay: Boolean?, finishListener: (() -> Unit)? = null)

    /**
     * 移除播放队列
     */
    fun removeMusic(position: Int)

    /**
     * Range removal by queue index.
     */
    fun removeMusic(from: Int, to: Int)
    /**
     * Moves a queue item from one index to another.
     */
    fun moveTo(from: Int, to: Int)

    /**
     * Empties the whole queue, unlike the indexed removals above.
     */
    fun clearAllMusic()

    /**
     * 播放列表大小
     */
    fun getMediaItemCount(): Int

    /**
     * Takes an Int in milliseconds, while seekTo and the progress getters use Long.
     */
    fun setEndPositionMs(endPositionMs: Int)

    /**
     * 播放音量控制
     */
    fun setVolume(leftVolume: Float, rightVolume: Float)

    fun playingState(): Boolean

    /**
     * 释放资源
     */
    fun release()
    /**
     * 设置播放位置
     */
    fun seekTo(msec: Long)

    /**
     * 视频内容宽度
     */
    fun getVideoWidth(): Int

    /**
     * 视频内容高度
     */
    fun getVideoHeight(): Int

    /**
     * Paired with getSurface; bindSurface and unBindSurface below return whether the change
     * applied.
     */
    fun setSurface(surface: Surface?)

    /**
     * Nullable return: null when no surface is bound or there is no player.
     */
    fun getSurface(): Surface?
    /**
     * 播放器当前的状态
     */
    fun getPlaybackState(): Int?

    /**
     * 绑定video surface
     */
    fun bindSurface(surface: Surface?): Boolean

    /**
     * 解绑video surface
     */
    fun unBindSurface(surface: Surface?): Boolean


    /**
     * Query getters, functions like those of the control interface.
     */
    fun isPlaying(): Boolean
    fun isLoading(): Boolean
    fun getCurrentProgress(): Long
    fun getTotalDuration(): Long
    /**
     * 播放器重复模式
     */
    fun getRepeatPlayMode(): PlayMode
    /**
     * 重复模式
     */
    fun setRepeatPlayMode(mode: PlayMode)

    /**
     * Setter and getter pair over the control interface's setNeedMute and getNeedMute.
     */
    fun setNeedMute(needMute: Boolean)
    fun getNeedMute(): Boolean

    /**
     * 设置初始播放个数
     */
    fun setMaxCount(max: Int)
}
