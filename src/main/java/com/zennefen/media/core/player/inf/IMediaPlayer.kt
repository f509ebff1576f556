/*
 * Player contract for preparing a MediaEntity asynchronously and managing a queue of media3
 * MediaItems: looking items up by position or next to the current one, adding, replacing, clearing
 * and retrying playback.
 */
package com.zennefen.media.core.player.inf

import android.view.Surface

import androidx.media3.common.MediaItem

import com.zennefen.media.model.MediaEntity

/**
 * Description:
 * 播放器接口，播放器需要实现的一些公共方法
 */
interface IMediaPlayer {

    /**
     * 播放器底图
     */
    fun getPlaceholderSurface(): Surface?

    fun prepareAsync(mediaEntity: MediaEntity, successListener: (() -> Unit)?)

    /**
     * 获取指定音乐
     */
    fun getMediaItemAt(index: Int): MediaItem?

    /**
     * 获取下一个音乐
     */
    fun getNextMediaItem(): MediaItem?

    /**
     * 获取上一个音乐
     */
    fun getPreviousMediaItem(): MediaItem?
    /**
     * 当前正在播放的音乐
     */
    fun getCurrentMediaItem(): MediaItem?

    /**
     * 直接设置播放音乐
     */
    fun setMusic(mediaItem: MediaItem, isNeedPlay: Boolean?)


    /**
     * 往播放队列添加音乐
     */
    fun addMusic(mediaItem: MediaItem, position: Int, isNeedPlay: Boolean?)


    /**
     * 替换播放队列音乐
     */
    fun replaceMusic(mediaItem: MediaItem, position: Int, isNeedPlay: Boolean?)

    /**
     * Replaces the whole queue in one call; playPosition is nullable, so callers may leave out a
     * start index.
     */
    fun replaceMusicList(newList: List<MediaItem>, playPosition: Int?)

    /**
     * 清除播放队列
     */
    fun clearAllMediaItem()
    /**
     * 重新尝试播放
     */
    fun tryAgainPlayer()

}
