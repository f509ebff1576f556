/*
 * Manages one media player and its playlist: it builds the player by reflection, keeps the list of
 * MediaModel entries, a shuffled copy and the current index, and turns list operations into
 * MediaItem objects handed to the player. Playback events come back through the
 * IMediaPlayerBackListener methods, which pass them to optional listeners and start or stop a
 * once-per-second progress loop. initVideoPlayer must run first; before it and after release the
 * player is null, so most delegating methods do nothing or return 0, false or null. prepareMusic
 * and replaceMusicList run on Dispatchers.Default and the range removeMusic on Dispatchers.IO, so
 * their effects land after the call returns.
 */
package com.zennefen.media.core.player.impl

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

import com.zennefen.media.core.listener.IMediaBindSurfaceChangedListener
import com.zennefen.media.core.listener.IMediaControlListener
import com.zennefen.media.core.listener.IMediaPlayerBackListener
import com.zennefen.media.core.listener.IMediaProgressListener
import com.zennefen.media.core.listener.IMediaRepeatModeChangedListener
import com.zennefen.media.core.listener.IPlayerInitSuccessListener
import com.zennefen.media.core.listener.OnVideoSizeChangedListener
import com.zennefen.media.core.player.PlayerFactory
import com.zennefen.media.core.player.inf.IMediaPlayer
import com.zennefen.media.core.player.inf.IPlayerManager
import com.zennefen.media.model.MediaEntity
import com.zennefen.media.model.PlayMode
import com.lanbetix.common.zennefen.net.bean.MediaPlayState
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriorityPlayType
import com.lanbetix.common.zennefen.net.bean.model.MediaModel

import java.util.Collections

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class BasePlayerManager : IPlayerManager, IMediaPlayerBackListener {
    /**
     * Integer state codes; 9 is not assigned, so the last two jump from 8 to 10.
     */
    companion object {
        const val IS_LOADING = 1
        const val IS_PLAYING = 2
        const val IS_STOP = 3
        const val IS_PAUSE = 4
        const val IS_CHANGED = 5
        const val IS_PREPARED = 6
        const val IS_MODE_CHANGED = 7
        const val IS_SURFACE_CHANGED = 8
        const val IS_VIDEO_SIZE_CHANGED = 10//播放大小改变
        const val IS_ERROR = 11//播放失败
    }

    private var mediaPlayer: BaseMediaPlayer? = null

    private var mContext: Context? = null

    var mediaEntity = MediaEntity()
    /**
     * Same entries as mediaEntity.mediaModels in another order; rebuilt by resetShuffledList after
     * each list change and read only in shuffle mode.
     */
    private var shuffledList: MutableList<MediaModel> = ArrayList()//随机播放
    /**
     * Position of the selected entry in mediaEntity.mediaModels, or -1 when none is selected
     * (initial state and after clearAllMusic).
     */
    private var currentIndex = -1

    fun initVideoPlayer(context: Context, mediaEntity: MediaEntity) {
        mContext = context.applicationContext
        this.mediaEntity = mediaEntity
        // The player class comes from PlayerFactory and must have a constructor taking a single
        // Context; the application context is passed so the player does not hold an Activity.
        mediaPlayer =
            PlayerFactory.getMediaPlayerClass().getDeclaredConstructor(Context::class.java)
                .newInstance(context.applicationContext)
        // The back-listener is set before prepareAsync so that events raised during preparation
        // already reach this manager.
        registerGlobListener(this)
        prepareAsync(mediaEntity)
    }

    private fun registerGlobListener(listener: IMediaPlayerBackListener) {
        mediaPlayer?.globListener = listener
    }

    override fun setSurface(surface: Surface?) {
        mediaPlayer?.setSurface(surface)
    }

    override fun unBindSurface(surface: Surface?): Boolean {
        // Only unbinds when the given surface is the one currently bound; another view's surface
        // is left alone and false is returned.
        if (mediaPlayer != null && (mediaPlayer?.getSurface() == surface)) {
            Timber.d("解绑的surface=${surface?.hashCode()}  重新绑定的surface=${mediaPlayer?.getPlaceholderSurface()}")
            // Binds the player's placeholder surface instead of null, so the player always has a
            // surface to render to.
            mediaPlayer?.setSurface(mediaPlayer?.getPlaceholderSurface())
            return true
        }
        return false
    }

    override fun bindSurface(surface: Surface?): Boolean {
        // Returns false when the surface is already bound, letting callers tell a real change from
        // a repeat bind.
        if (mediaPlayer != null && getSurface() != surface) {
            mediaPlayer?.setSurface(surface)
            return true
        }
        return false
    }

    override fun getSurface(): Surface? {
        return mediaPlayer?.getSurface()
    }

    private fun prepareAsync(mediaEntity: MediaEntity) {
        this.mediaEntity = mediaEntity
        mediaPlayer?.prepareAsync(mediaEntity) {
            // The models are copied and the list emptied first, so replaceMusicList takes its
            // empty-list branch and loads the first entry through prepareMusic without starting
            // playback.
            val initialModels = mediaEntity.mediaModels.toList()
            mediaEntity.mediaModels.clear()
            replaceMusicList(initialModels, false)
        }
    }

    override fun stop() {
        mediaPlayer?.stop()
    }

    override fun pause() {
        mediaPlayer?.pause()
    }

    override fun play() {
        mediaPlayer?.play()
    }

    override fun reset() {
        mediaPlayer?.reset()
    }


    override fun setMaxCount(max: Int) {
        mediaEntity.current_play_count = max
    }

    override fun setEndPositionMs(endPositionMs: Int) {
        mediaEntity.endPositionMs = endPositionMs

    }

    override fun getPlaybackState(): Int? {
        return mediaPlayer?.getPlaybackState()
    }

    override fun getNextMusicItem(): MusicType? {
        if (mediaEntity.mediaModels.isEmpty()) return null

        // Clamps a stale index after removals; with 3 entries and currentIndex 5 it becomes 2.
        if (currentIndex >= mediaEntity.mediaModels.size) {
            currentIndex = mediaEntity.mediaModels.size - 1
        }

        return when (getRepeatPlayMode()) {
            // 列表循环：播放列表中的下一项，如果是最后一项则跳到第一项
            PlayMode.REPEAT_MODE_ALL -> {
                var index = currentIndex
                // 计算下一首音乐的索引，处理循环
                index = if (index + 1 < mediaEntity.mediaModels.size) index + 1 else 0
                (mediaEntity.mediaModels[index] as MusicType)
            }

            // 单曲循环：返回当前项，列表为空时不会走到这里
            PlayMode.REPEAT_MODE_ONE -> {
                var index = currentIndex
                index = if (index >= 0) index else 0
                (mediaEntity.mediaModels[index] as MusicType)
            }

            // 随机播放：洗牌后播放列表中的下一项
            PlayMode.REPEAT_MODE_SHUFFLE -> {
                var index = currentIndex
                if (index < 0) return (mediaEntity.mediaModels[0] as MusicType)
                // Finds the current entry in the shuffled copy by videoId; if it is not found the
                // result is -1 and the next step yields shuffled index 0.
                index = indexOfShuffledMusic(mediaEntity.mediaModels[currentIndex])
                // 计算下一首音乐的索引，处理循环
                index = if (index + 1 < shuffledList.size) index + 1 else 0
                (shuffledList[index] as MusicType)
            }
        }
    }

    override fun getPreviousMusicItem(): MusicType? {
        if (mediaEntity.mediaModels.isEmpty()) return null

        if (currentIndex >= mediaEntity.mediaModels.size) {
            currentIndex = mediaEntity.mediaModels.size - 1
        }

        return when (getRepeatPlayMode()) {
            // 列表循环：播放列表中的上一项，如果是第一项则跳到最后一项
            PlayMode.REPEAT_MODE_ALL -> {
                var index = currentIndex
                // 计算上一首音乐的索引，处理循环
                index = if (index - 1 < 0) mediaEntity.mediaModels.size else index
                index -= 1
                (mediaEntity.mediaModels[index] as MusicType)
            }

            // 单曲循环：返回当前项
            PlayMode.REPEAT_MODE_ONE -> {
                var index = currentIndex
                index = if (index >= 0) index else 0
                (mediaEntity.mediaModels[index] as MusicType)
            }

            // 随机播放：洗牌后播放列表中的上一项
            PlayMode.REPEAT_MODE_SHUFFLE -> {
                var index = currentIndex
                if (index < 0) return (mediaEntity.mediaModels[0] as MusicType)
                index = indexOfShuffledMusic(mediaEntity.mediaModels[currentIndex])
                // 计算上一首音乐的索引，处理循环
                index = if (index - 1 < 0) shuffledList.size - 1 else index - 1
                (shuffledList[index] as MusicType)
            }
        }
    }

    override fun clearAllMusic() {
        mediaEntity.mediaModels.clear()
        shuffledList.clear()
        currentIndex = -1
        // The player's own items are cleared as well, so the playlist and the player stay empty
        // together.
        mediaPlayer?.clearAllMediaItem()
    }

    override fun getCurrentPlayStateItem(): MediaPlayState? {
        // Reads the MediaPlayState stored under "mediaPlayState" in the extras built by
        // createMediaItem; null when there is no player or current item.
        return mediaPlayer?.getCurrentMediaItem()?.mediaMetadata?.extras?.getParcelable("mediaPlayState")
    }

    override fun setNeedMute(needMute: Boolean) {
        Timber.d("传递过来的静音状态：" + needMute)
        mediaPlayer?.setNeedMute(needMute)
    }

    override fun getNeedMute(): Boolean {
        return mediaPlayer?.getNeedMute() == true
    }

    override fun getVideoWidth(): Int {
        return mediaPlayer?.getVideoWidth() ?: 0
    }

    override fun getVideoHeight(): Int {
        return mediaPlayer?.getVideoHeight() ?: 0
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying() == true
    }

    override fun playingState(): Boolean {
        return mediaPlayer?.playingState() == true
    }

    override fun isLoading(): Boolean {
        return mediaPlayer?.isLoading() == true
    }

    override fun seekTo(msec: Long) {
        mediaPlayer?.seekTo(msec)
    }

    override fun getCurrentProgress(): Long {
        return mediaPlayer?.getCurrentProgress() ?: 0L
    }

    override fun getTotalDuration(): Long {
        // For an unbought item the stored duration is reported rather than the player's, because
        // createMediaItem may clip playback; it stays 0 until getAudioDuration fills it in.
        val item = getCurrentItem()
        if (item != null && !item.is_buy()) {
            return item.duration ?: 0L
        }
        return mediaPlayer?.getTotalDuration() ?: 0L
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    override fun prepareMusic(
        newMusicType: MediaModel,
        isNeedPlay: Boolean?,
        finishListener: (() -> Unit)?
    ) {
        try {
            // The whole update runs on Dispatchers.Default, so the try around this call only
            // covers launching the coroutine, not the work inside it.
            defaultThreadAction {
                // Entries are matched by videoId; a new entry goes to the front and becomes
                // current (index 0), an existing one is replaced in place and keeps its position.
                val index = indexOfMusic(newMusicType)
                if (index < 0) {
                    // 添加到列表首页
                    mediaEntity.mediaModels.add(0, newMusicType)
                } else {
                    // 替换列表中的音乐
                    mediaEntity.mediaModels[index] = newMusicType
                }
                resetShuffledList()
                currentIndex = if (index < 0) 0 else index
                // finishListener runs only after the MediaItem has been handed to the player.
                mediaPlayer?.setMusic(createMediaItem(newMusicType as MusicType), isNeedPlay)
                finishListener?.invoke()
            }
        } catch (e : Exception){

        }
    }

    override fun removeMusic(from: Int, to: Int) {
        val list: MutableList<MediaModel> = mediaEntity.mediaModels
        CoroutineScope(Dispatchers.IO).launch {
            val listSize = list.size
            // Range is half-open, from inclusive and to exclusive; removing 1 until 3 from five
            // entries drops the second and third. currentIndex is not adjusted here.
            if (from > to || to > listSize) {
                return@launch
            }
            val removeList: MutableList<MediaModel> = ArrayList()
            for (i in from until to) {
                removeList.add(list[i])
            }
            // removeAll removes by equality, not by position, so equal entries outside the range
            // are removed too.
            list.removeAll(removeList)
            resetShuffledList()
        }
    }

    override fun removeMusic(position: Int) {
        val list: MutableList<MediaModel> = mediaEntity.mediaModels
        if (position in list.indices) {
            // Keeps currentIndex on the same entry when an earlier one is removed: with
            // currentIndex 3, removing position 1 gives 2.
            if (position < currentIndex) {
                currentIndex -= 1
            } else if (position == currentIndex && getRepeatPlayMode() != PlayMode.REPEAT_MODE_ONE) {
                currentIndex -= 1
            }
            // Compares the playing item's music_id with the entry's videoId; on a match the player
            // is emptied so the removed entry stops.
            if (getCurrentItem()?.music_id == list[position].videoId) {
                mediaPlayer?.clearAllMediaItem()
            }
            list.removeAt(position)
            resetShuffledList()
            // Clamps after removing the last entry; an empty list leaves -1.
            if (currentIndex >= mediaEntity.mediaModels.size) {
                currentIndex = mediaEntity.mediaModels.size - 1
            }
        }
    }

    override fun replaceMusicList(
        newList: List<MediaModel>,
        isNeedPlay: Boolean,
        finishListener: (() -> Unit)?
    ) {
        defaultThreadAction {
            // An empty new list leaves the current playlist untouched and only reports completion.
            if (newList.isEmpty()) {
                finishListener?.invoke()
                return@defaultThreadAction
            }
            if (mediaEntity.mediaModels.isEmpty()) {
                mediaEntity.mediaModels.addAll(newList)
                resetShuffledList()
                Timber.d("加载音乐来自replaceMusicList")
                // When the list was empty the first new entry is loaded through prepareMusic,
                // which also sets currentIndex to 0.
                prepareMusic(mediaEntity.mediaModels[0], isNeedPlay, finishListener = finishListener)
            } else {
                Timber.d("加载音乐来自replaceMusicList 替换不为空")
                // This branch loads no item into the player; clearAllMusic leaves currentIndex at
                // -1, so getNextMusicItem then returns the first new entry in every mode.
                clearAllMusic()
                mediaEntity.mediaModels.addAll(newList)
                resetShuffledList()
                finishListener?.invoke()
                if (isNeedPlay) {
                    play()
                } else {
                    pause()
                }
            }
        }
    }

    override fun replaceMusic(
        newMediaModel: MediaModel,
        isNeedPlay: Boolean?,
        finishListener: (() -> Unit)?
    ) {
        Timber.d("加载音乐来自replaceMusic")
        prepareMusic(newMediaModel, isNeedPlay, finishListener = finishListener)
    }

    override fun moveTo(from: Int, to: Int) {
        val size = mediaEntity.mediaModels.size
        if (from >= size || to >= size) {
            return
        }
        // The two entries are swapped, not shifted: moving 1 to 3 in [A,B,C,D] gives [A,D,C,B].
        Collections.swap(mediaEntity.mediaModels, from, to)
        // the playing song stays the current one at its new place
        if (currentIndex == from) currentIndex = to else if (currentIndex == to) currentIndex = from
        // The player's queue receives the same from and to so both lists keep the same order.
        mediaPlayer?.moveTo(from, to)
    }

    override fun getCurrentIndex(): Int {
        return currentIndex
    }

    override fun setRepeatPlayMode(mode: PlayMode) {
        mediaPlayer?.setRepeatPlayMode(mode)

    }

    override fun getCurrentItem(): MusicType? {
        // Reads the MusicType stored under "entity" by createMediaItem; equals null when no item
        // is loaded.
        return mediaPlayer?.getCurrentMediaItem()?.mediaMetadata?.extras?.getParcelable("entity")
    }

    override fun getRepeatPlayMode(): PlayMode {
        // Falls back to REPEAT_MODE_ALL when no player exists, which is also how getNextMusicItem
        // and getPreviousMusicItem behave then.
        return mediaPlayer?.getRepeatPlayMode() ?: PlayMode.REPEAT_MODE_ALL
    }

    override fun release() {
        mContext=null
        // After this the player is null, so further calls through this manager do nothing until
        // initVideoPlayer runs again.
        mediaPlayer?.release()
        mediaPlayer = null
        mediaEntity.mediaModels.clear()
    }

    /**
     * 播放控制器监听
     */

    private var controlListener: IMediaControlListener? = null

    fun setControlListener(controlListener: IMediaControlListener?) {
        this.controlListener = controlListener
    }

    private var initSuccessListener: IPlayerInitSuccessListener? = null

    fun setInitSuccessListener(initSuccessListener: IPlayerInitSuccessListener?) {
        this.initSuccessListener = initSuccessListener
    }

    private var bindSurfaceChangedListener: IMediaBindSurfaceChangedListener? = null

    fun setBindSurfaceChangedListener(bindSurfaceChangedListener: IMediaBindSurfaceChangedListener? = null) {
        this.bindSurfaceChangedListener = bindSurfaceChangedListener
    }

    private var videoSizeChangedListener: OnVideoSizeChangedListener? = null

    fun setVideoSizeChangedListener(videoSizeChangedListener: OnVideoSizeChangedListener? = null) {
        this.videoSizeChangedListener = videoSizeChangedListener
    }


    private var mediaProgressListener: IMediaProgressListener? = null

    fun setMediaProgressListener(mediaProgressListener: IMediaProgressListener?) {
        this.mediaProgressListener = mediaProgressListener
    }

    // ------------------------------重复播放模式--------------------------
    private var repeatModeChangedListener: IMediaRepeatModeChangedListener? = null

    fun setRepeatModeChangedListener(repeatModeChangedListener: IMediaRepeatModeChangedListener?) {
        this.repeatModeChangedListener = repeatModeChangedListener
    }


    override fun onPrepared() {
        controlListener?.onPrepared()

    }

    override fun onPause() {
        controlListener?.onPause()
        // Progress reporting stops on pause and on error, and restarts in onPlaying.
        cancelProgressListener()
    }

    override fun onLoading(buffer: Int) {
        controlListener?.onLoading(buffer)
    }

    override fun onPlaying() {
        controlListener?.onPlaying()
        //开始监听进度
        startProgressListener()

    }

    private var lastMusic: MusicType? = null

    override fun onChangedMedia() {
        controlListener?.onChangedMedia()
        val currentItem = getCurrentItem()
        // When the current item changes, the previous one's priorityType is set back to the
        // PRIORITY_PLAY_MP3 code; lastMusic then tracks the new item.
        if (currentItem != lastMusic) {
            if (lastMusic != null) {
                if (lastMusic?.priorityType != PriorityPlayType.PRIORITY_PLAY_MP3.code) {
                    lastMusic?.priorityType = PriorityPlayType.PRIORITY_PLAY_MP3.code
                }
            }
            lastMusic = currentItem
        }
    }

    override fun onCompletion(item: MediaItem?) {
        // An end of playback with an empty playlist is reported as a pause rather than a
        // completion.
        if (mediaEntity.mediaModels.isEmpty()) {
            controlListener?.onPause()
        } else {
            controlListener?.onCompletion(item)
        }
    }

    override fun onError(mp: IMediaPlayer?, code: Int?, extra: String?) {
        controlListener?.onError(mp, code, extra)
        cancelProgressListener()
    }

    override fun onPlayerInitSuccess(player: Player?) {
        initSuccessListener?.onPlayerInitSuccess(player)
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int) {
        videoSizeChangedListener?.onVideoSizeChanged(mp, width, height)
    }

    override fun onProgress(currentProgressMs: Long, totalDurationMs: Long) {
        mediaProgressListener?.onProgress(currentProgressMs, totalDurationMs)
    }

    override fun onBindSurfaceChanged(surface: Surface?) {
        bindSurfaceChangedListener?.onBindSurfaceChanged(surface)
    }

    override fun onRepeatModeChanged(mode: PlayMode) {
        repeatModeChangedListener?.onRepeatModeChanged(mode)
    }

    /**
     * 查找音乐在播放列表中的位置，不存在返回-1
     */
    suspend fun indexOfMusic(mediaModel: MediaModel): Int {
        // Returns the first entry with the same videoId; marked suspend so it can be called inside
        // the coroutines of prepareMusic.
        mediaEntity.mediaModels.forEachIndexed { index, model ->
            if (mediaModel.videoId == model.videoId) {
                return index
            }
        }
        return -1
    }

    /**
     * 查找音乐在随机列表中的位置，不存在返回-1
     */
    private fun indexOfShuffledMusic(mediaModel: MediaModel): Int {
        shuffledList.forEachIndexed { index, model ->
            if (mediaModel.videoId == model.videoId) {
                return index
            }
        }
        return -1
    }


    //----------------------------------------------进度监听-----------------------------------------------

    private var progressJob: Job? = null

    private fun startProgressListener() {
        // Any earlier loop is cancelled first so repeated onPlaying calls never run two loops.
        progressJob?.cancel()
        progressJob =
            CoroutineScope(Dispatchers.Main).launch {
                //触发一次进度
                setProgress(0)
                checkOriginalTime(getCurrentItem())
                withContext(Dispatchers.IO) {
                    delay(1000L)
                    //监听进度
                    while (true) {
                        // Each tick switches back to the main thread to read the player; ticks
                        // while not playing report nothing but keep the loop alive until
                        // cancelled.
                        withContext(Dispatchers.Main) {
                            if (isPlaying()) {
                                setProgress(0)
                            }
                        }
                        delay(1000L)
                    }
                }
            }
    }

    private fun checkOriginalTime(item: MusicType?) {
        if (item != null && !item.is_buy()) {
            // Only an unbought item whose duration is exactly 0 qualifies; a null duration is
            // skipped.
            if (item.duration != null && item.duration == 0L) {
                defaultThreadAction {
                    // The 3 s wait gives the duration lookup started in createMediaItem time to
                    // finish; the lookup repeats only if the value is still 0 afterwards.
                    delay(3000L)
                    //延迟后时长仍未获取到时重新计算
                    if (item.duration == 0L) {
                        Timber.d("重新获取时间：name=" + item.music_name)
                        getAudioDuration(item)
                    }
                }
            }
        }
    }

    /**
     * 上报当前播放进度
     */
    private fun setProgress(secProgress: Int) {
        var currentProgress = (getCurrentProgress())
        var totalDurationMs=getTotalDuration()
        // Reports only when the total is a positive, finite value; with total 0, an unbought item
        // whose duration is unknown, nothing is sent.
        if (totalDurationMs > 0 && totalDurationMs < Long.MAX_VALUE) {
            onProgress(currentProgress, totalDurationMs)
        }
    }

    private fun cancelProgressListener() {
        progressJob?.cancel()
        progressJob = null
    }

    private fun mainThreadAction(action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            action()
        }
    }

    override fun getMediaItemCount(): Int {
        return mediaPlayer?.getMediaItemCount() ?: 0
    }

    override suspend fun createMediaItem(musicType: MusicType): MediaItem {
        val uri = Uri.parse(musicType.url)
        Timber.d("播放的地址是：${musicType.url} musicType.priorityType=${musicType.priorityType} musicType.is_buy=${musicType.is_buy()}  name=${musicType.music_name}}")

        var mediaItemBuilder = MediaItem.Builder()
        var mediaMetadata = MediaMetadata.Builder()
        //未购买时裁剪播放时长
        if (musicType.priorityType == PriorityPlayType.PRIORITY_PLAY_MP3.code && !musicType.is_buy()) {
            val clippingConfiguration = MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(0)
                .setEndPositionMs(mediaEntity.endPositionMs * 1000L)
                .build()
            mediaItemBuilder.setClippingConfiguration(clippingConfiguration)
            // A zero duration starts a background lookup so getTotalDuration has a value for the
            // clipped item.
            if (musicType.duration != null && musicType.duration == 0L) {
                defaultThreadAction {
                    getAudioDuration(musicType)
                }
            }
        }
        // videoId becomes the media id, the same key used by indexOfMusic and
        // indexOfShuffledMusic.
        mediaItemBuilder.setUri(uri).setMediaId(musicType.videoId).setTag(musicType)

        mediaMetadata.setArtist(musicType.author)
            .setTitle(musicType.music_name)
            .setArtworkUri(Uri.parse(musicType.cover))
        // Both parcelables stored here are read back by getCurrentItem and getCurrentPlayStateItem
        // through the player's current item.
        var extras = Bundle()
        extras.putParcelable("entity", musicType)
        extras.putParcelable(
            "mediaPlayState",
            MediaPlayState(musicType.music_id, musicType.priorityType, musicType.is_buy())
        )
        return mediaItemBuilder
            .setMediaMetadata(mediaMetadata.setExtras(extras).build()).build()
    }

    private fun defaultThreadAction(
        action: suspend CoroutineScope.() -> Unit
    ) {
        // A fresh scope per call: the caller returns before the action runs, and no Job is kept,
        // so release does not cancel it.
        CoroutineScope(Dispatchers.Default).launch {
            action()
        }
    }

    /**
     * 计算媒体的时长
     */
    private suspend fun getAudioDuration(musicType: MusicType) {
        val start = System.currentTimeMillis()
        Timber.d("开始计算媒体时长 ")
        var filePath = musicType.url
        // Tries MediaMetadataRetriever first and falls back to a prepared MediaPlayer only when
        // that gives 0; the result is written into musicType.duration, which getTotalDuration
        // reads for unbought items.
        var time = getDurationForMetadataRetriever(filePath)
        if (time == 0L) {
            Timber.d("开始计算媒体时长 使用另一种方式 ")
            time = getDurationForMedia(filePath)
        }
        Timber.d("计算媒体时长结束 总耗时=${System.currentTimeMillis() - start}  time=${time}")
        musicType.duration = time
    }

    private fun getDurationForMetadataRetriever(filePath: String): Long {
        var time = 0L
        var retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            // A missing duration key gives 0, and a non-numeric value throws inside toLong and is
            // caught, also giving 0.
            time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLong() ?: 0L

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            //释放
            retriever.release()
        }
        return time
    }

    private fun getDurationForMedia(filePath: String): Long {
        var mp = MediaPlayer()
        return try {
            mp.setDataSource(filePath)
            // prepare is synchronous and blocks until the source is read, which is why callers run
            // this off the main thread; the player is released on both paths.
            mp.prepare()
            val duration = mp.duration.toLong()
            mp.release()
            duration
        } catch (e: Exception) {
            mp.release()
            0L
        }
    }

    private fun getDurationForExtractor(filePath: String): Long {
        val extractor = MediaExtractor()
        try {
            var maxDuration = 0L
            // With no context stored the loop is skipped and 0 is returned.
            mContext?.let {
                extractor.setDataSource(it, Uri.parse(filePath), null)
                val trackCount = extractor.trackCount

                for (i in 0 until trackCount) {
                    val trackFormat = extractor.getTrackFormat(i)
                    // Takes the longest track duration; MediaFormat reports KEY_DURATION in
                    // microseconds.
                    if (trackFormat.containsKey(MediaFormat.KEY_DURATION)) {
                        val trackDuration = trackFormat.getLong(MediaFormat.KEY_DURATION)
                        if (trackDuration > maxDuration) {
                            maxDuration = trackDuration
                        }
                    }
                }
            }
            return maxDuration
        } catch (e: Exception) {
            e.printStackTrace()
            return 0L
        } finally {
            extractor.release()
        }
    }

    private fun resetShuffledList() {
        // Uses a fixed seed, so the same list contents always give the same shuffled order.
        shuffledList = mediaEntity.mediaModels.shuffled(Random(123)).toMutableList()
    }

}
