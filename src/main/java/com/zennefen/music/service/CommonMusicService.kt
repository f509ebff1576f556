/*
 * Runs music playback as a bound Android service that owns one BasePlayerManager and one
 * MediaSession, and hands itself to UI clients through MyBinder. initPlayer must be called first:
 * it creates the manager, registers every listener, and starts the player. The player's
 * init-success callback wraps the player and builds the session. Player callbacks fan out to
 * MusicListenerHelper broadcasts, recently-played uploads, and the analytics state held in
 * bigDataMap and lastMusicType. Loading tracks and lists is pushed onto Default-dispatcher
 * coroutines, and release tears down the manager, the session, the foreground notification and the
 * sleep timer.
 */
package com.zennefen.music.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.zennefen.media.core.listener.IMediaControlListener
import com.zennefen.media.core.listener.IMediaProgressListener
import com.zennefen.media.core.listener.IPlayerInitSuccessListener
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.core.player.inf.IMediaPlayer
import com.zennefen.media.helper.MusicListenerHelper
import com.zennefen.media.model.MediaEntity
import com.zennefen.media.model.PlayMode
import com.zennefen.music.net.GlobNetUtil
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.util.SpLib
import com.zennefen.service.BaseMusicService
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.net.bean.BigDataEntity
import com.lanbetix.common.zennefen.net.bean.BigDataPauseEvent
import com.lanbetix.common.zennefen.net.bean.BigDataPlayEvent
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MediaPlayState
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.net.bean.model.MediaModel
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * @des 音乐播放服务类
 */

class CommonMusicService : BaseMusicService() {
    /**
     * Fixed id given to the session built in initMediaSession.
     */
    private val sessionId = "music_session_id"

    //播放管理
    internal var playerManager: BasePlayerManager? = null

    //播放Session
    private var mediaSession: MediaSession? = null

    //定时关闭的任务
    private var timeJob: Job? = null

    //播放时长缓存
    private var lastMusicType: MusicType? = null
    /**
     * Analytics entries keyed by music_id, filled only by refreshBigData(list, source). Play,
     * pause and progress updates touch only songs already in this map, so a song that was never
     * registered produces no events.
     */
    private val bigDataMap = HashMap<String, BigDataEntity>()

    /**
     * 供外部绑定此service类，获取操作对象
     */
    inner class MyBinder : Binder() {
        // Returns the outer service instance so a bound client can call its methods directly.
        fun getService(): CommonMusicService {
            return this@CommonMusicService
        }
    }

    /**
     * The one binder handed to every client that binds.
     */
    private val mBinder = MyBinder()


    /**
     * The base onBind still runs, but its result is ignored, so binding clients always receive
     * MyBinder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Timber.d("执行了onBind   intent=$intent")
        super.onBind(intent)
        return mBinder
    }

    override fun onRebind(intent: Intent?) {
        Timber.d("执行了onRebind   intent=$intent")
        super.onRebind(intent)
    }


    override fun onCreate() {
        super.onCreate()
        Timber.d("MusicService onCreate()")
    }

    /**
     * @des 初始化播放器及其监听
     */
    fun initPlayer() {
        // The repeat mode is read from MMKV under SpLib.PLAY_STYLE and falls back to
        // REPEAT_MODE_ALL's code when nothing is stored.
        val mediaEntity = MediaEntity()
        mediaEntity.repeatMode =
            MMKVUtil.decodeObject(SpLib.PLAY_STYLE, Int::class.java, PlayMode.REPEAT_MODE_ALL.code)
        playerManager = BasePlayerManager()
        // Listeners are registered before initVideoPlayer, so a callback fired during
        // initialisation, such as the one that builds the session, is not missed.
        initListener()
        playerManager?.initVideoPlayer(this, mediaEntity)
        //开启定时器
        startTimer()
    }


    fun setMaxCount(max: Int) {
        playerManager?.setMaxCount(max)
    }

    fun setEndPositionMs(endPositionMs: Int) {
        playerManager?.setEndPositionMs(endPositionMs)
    }

    /**
     * Null when the player is not initialised or the entity holds no end position.
     */
    fun getEndPositionMs(): Int? {
        return playerManager?.mediaEntity?.endPositionMs
    }


    private fun initListener() {
        /**
         * 播放器初始话成功
         */
        playerManager?.setInitSuccessListener(object : IPlayerInitSuccessListener {
            // The raw player is wrapped in CustomMyForwardPlayer before it reaches the session. A
            // null player leaves the session unbuilt.
            override fun onPlayerInitSuccess(player: Player?) {
                Timber.d("onPlayerInitSuccess")
                if (player != null) {
                    initMediaSession(CustomMyForwardPlayer(player))
                }
            }
        })

        /**
         * 播放器核心功能状态
         */
        playerManager?.setControlListener(object : IMediaControlListener {

            // Uploads the recent-play record and points the session's launch intent at the current
            // song. Exceptions from either step are swallowed, so the IS_PREPARED broadcast always
            // goes out.
            override fun onPrepared() {
                Timber.d("onPrepared")
                val currentMusic = currentMusic
                if (currentMusic != null) {
                    try {
                        uploadPlayRecord(currentMusic)
                        mediaSession?.setSessionActivity(createPendingIntent(currentMusic))
                    } catch (e: Exception) {
                    }
                }
                MusicListenerHelper.startMusicListenerCallback(BasePlayerManager.IS_PREPARED)
            }

            // Interrupt type 0 is sent for pause and track change, and 1 for errors.
            override fun onPause() {
                Timber.d("onPause")
                MusicListenerHelper.startMusicListenerCallback(BasePlayerManager.IS_PAUSE)
                uploadPauseEvent(0)
            }

            override fun onLoading(bufferedPercentage: Int) {
                Timber.d("onLoading")
                MusicListenerHelper.startMusicListenerCallback(
                    BasePlayerManager.IS_LOADING,
                    bufferedPercentage
                )
            }

            // updateBigDataEntity resets the start mark to the current position, so later progress
            // ticks measure play time from this point.
            override fun onPlaying() {
                Timber.d("onPlaying")
                MusicListenerHelper.startMusicListenerCallback(BasePlayerManager.IS_PLAYING)
                updateBigDataEntity()
            }

            // Order matters here. uploadPauseEvent reads lastMusicType, which still names the
            // previous song, before uploadPlayEvent reassigns it to the new one. If
            // uploadPlayRecord throws, both analytics uploads are skipped.
            override fun onChangedMedia() {
                Timber.d("onChangedMedia  ")
                MusicListenerHelper.startMusicListenerCallback(BasePlayerManager.IS_CHANGED)
                //更新currentSong
                val currentSong = currentMusic
                if (currentSong != null) {
                    try {
                        mediaSession?.setSessionActivity(
                            createPendingIntent(
                                currentSong
                            )
                        )
                        uploadPlayRecord(currentSong)
                        uploadPauseEvent(0)//上传打点
                        uploadPlayEvent(currentSong)//上传打点
                    } catch (e: Exception) {
                    }
                }
            }

            // Completion always advances. The current playing flag decides whether the next item
            // starts automatically.
            override fun onCompletion(item: MediaItem?) {
                Timber.d("onCompletion  完成的项：$item")
                next(playingState())
            }

            // Advances only when the current index is not the last one and the player is still in
            // playing state. For example, with 5 items at index 4, 4 < 4 is false, so playback
            // stays put.
            override fun onError(mp: IMediaPlayer?, what: Int?, extra: String?) {
                Timber.d("onError:$extra")
                MusicListenerHelper.startMusicListenerCallback(
                    BasePlayerManager.IS_ERROR,
                    what
                )
                uploadPauseEvent(1)//上传打点
                //自动播放下一首歌曲
                playerManager?.mediaEntity?.mediaModels?.let {
                    if (currentWindowIndex < it.size - 1) {
                        if (playingState()) {
                            next(playingState())
                        }
                    }
                }
            }
        })

        /**
         * 播放进度
         */
        playerManager?.setMediaProgressListener(object : IMediaProgressListener {
            // Each tick updates the UI helper and the analytics play duration.
            override fun onProgress(currentProgressMs: Long, totalDurationMs: Long) {
                MusicListenerHelper.changeProgress(currentProgressMs, totalDurationMs)
                updateBigDataPlayDuration(currentProgressMs, totalDurationMs)
            }
        })
        /**
         * 重复模式
         */
        playerManager?.setRepeatModeChangedListener(RepeatModeListener())
        /**
         * Surface
         */
        playerManager?.setBindSurfaceChangedListener(BindSurfaceListener())
        /**
         * 视频尺寸修改回调
         */
        playerManager?.setVideoSizeChangedListener(VideoSizeListener())
    }

    /**
     * Sends the song's identifying fields to the recently-played upload.
     */
    private fun uploadPlayRecord(musicType: MusicType) {
        GlobNetUtil.uploadCurrentRecently(
            musicType.music_id, musicType.type, musicType.file,
            musicType.file_mp3, musicType.cover, musicType.music_name,
            musicType.author, musicType.search_name
        )
    }

    /**
     * 设置重复模式
     */
    fun setRepeatPlayMode(mode: PlayMode) {
        playerManager?.setRepeatPlayMode(mode)
    }

    /**
     * @param progress 后台设置进度
     */
    fun seekTo(progress: Long) {
        // The progress value is a percentage. For example, a total of 200000 ms and progress 25
        // give 200000*25/100 = 50000 ms. Multiplying first stops integer division from truncating
        // the ratio to 0.
        val duration = (playerManager?.getTotalDuration() ?: 0) * progress / 100
        playerManager?.seekTo(duration)
    }

    /**
     * @param msec 后台设置进度
     */
    fun seekToTime(msec: Long) {
        // Seeks to an absolute position in milliseconds.
        playerManager?.seekTo(msec)
    }

    /**
     * 播放上一首
     */
    fun previous() {
        // Clears mute before moving back. The previous item always autoplays with refresh forced.
        if (isMute()) {
            setNeedMute(false)
        }
        val model = playerManager?.getPreviousMusicItem()
        model?.apply {
            prepareMusic(this, true, true, null)
        }
    }

    /**
     * 播放下一首
     */
    fun next(isNeedPlay: Boolean) {
        if (isMute()) {
            setNeedMute(false)
        }
        // A null next item, for instance at the end of a list, leaves playback unchanged. Refresh
        // is always forced.
        val model = playerManager?.getNextMusicItem()
        model?.apply {
            prepareMusic(this, isNeedPlay, true, null)
        }
    }

    fun start() {
        playerManager?.play()
    }

    fun pause() {
        playerManager?.pause()
    }

    fun stop() {
        playerManager?.stop()
    }

    /**
     * Both state queries report false while the manager is absent.
     */
    fun isPlayIng(): Boolean {
        return playerManager?.isPlaying() ?: false
    }

    fun playingState(): Boolean {
        return playerManager?.playingState() ?: false
    }

    fun isLoading(): Boolean {
        return playerManager?.isLoading() ?: false
    }

    fun moveTo(from: Int, to: Int) {
        playerManager?.moveTo(from, to)
    }

    /**
     * Refresh is not forced. Once preparation finishes, a second Default coroutine stores the song
     * locally.
     */
    fun addMusic(mediaModel: MusicType, isNeedPlay: Boolean, bigDataSource: BigDataSource?) {
        prepareMusic(mediaModel, isNeedPlay, false, bigDataSource) {
            defaultThreadAction { addMusicInsertLocal(this@CommonMusicService, mediaModel) }
        }
    }

    /**
     * 更新播放地址
     */
    fun replaceUrl(mediaModel: MusicType, isNeedPlay: Boolean?) {
        // The URL swap and replay run on a Default coroutine, so this returns at once.
        defaultThreadAction { replaceUrlAndPlay(mediaModel, isNeedPlay) }
    }

    /**
     * 更新播放列表中歌曲信息
     */
    fun replaceMusicList(
        updateList: List<MusicType>,
        isNeedPlay: Boolean,
        bigDataSource: BigDataSource
    ) {
        // The list is copied into a mutable list for insertUpdateList, which runs after
        // preparation finishes.
        prepareMusicList(updateList, isNeedPlay, bigDataSource) {
            defaultThreadAction { insertUpdateList(updateList.toMutableList()) }
        }
    }

    fun removeMusic(position: Int) {
        playerManager?.removeMusic(position)
    }

    /**
     * Returns the first queued item whose videoId equals the argument, so a null id matches items
     * with a null videoId. A match that is not a MusicType yields null.
     */
    suspend fun getExistItem(videoId: String?): MusicType? {
        return playerManager?.mediaEntity?.mediaModels?.firstOrNull { it.videoId == videoId } as? MusicType
    }


    fun setNeedMute(needMute: Boolean) {
        playerManager?.setNeedMute(needMute)
    }

    fun isMute(): Boolean {
        return playerManager?.getNeedMute() ?: false
    }

    /**
     * 仅当播放视频的时候调用
     */
    fun setSurface(surface: Surface?) {
        playerManager?.setSurface(surface)
    }

    fun unBindSurface(surface: Surface?) {
        playerManager?.unBindSurface(surface)
    }

    fun bindSurface(surface: Surface?) {
        playerManager?.bindSurface(surface)
    }


    val currentMusic: MusicType?
        get() {
            return playerManager?.getCurrentItem()
        }

    /**
     * Falls back to 0 when the manager is absent, which looks the same as the first item.
     */
    val currentWindowIndex: Int
        get() {
            return playerManager?.getCurrentIndex() ?: 0
        }

    val currentMusicList: List<MediaModel>?
        get() {
            return playerManager?.mediaEntity?.mediaModels
        }

    /**
     * Public read-only alias of the private position getter, in milliseconds.
     */
    val currentProgress: Long
        get() {
            return currentPosition
        }
    private val currentPosition: Long
        get() {
            return playerManager?.getCurrentProgress() ?: 0
        }


    val duration: Long
        get() {
            return playerManager?.getTotalDuration() ?: 0
        }
    val surface: Surface?
        get() {
            return playerManager?.getSurface()
        }
    val currentPlayMode: PlayMode?
        get() {
            return playerManager?.getRepeatPlayMode()
        }

    /**
     * Tears down the player, then the session, then the notification, then the timer. Afterwards
     * every wrapper is a no-op until initPlayer runs again, and a repeated call only repeats
     * stopForeground and the cancel.
     */
    fun release() {
        playerManager?.release()
        playerManager = null
        mediaSession?.release()
        mediaSession = null
        stopForegroundNotification()
        cancelTime()
    }

    val videoWidth: Int
        get() {
            return playerManager?.getVideoWidth() ?: 0
        }

    val videoHeight: Int
        get() {
            return playerManager?.getVideoHeight() ?: 0
        }

    private fun initMediaSession(myForwardingPlayer: Player) {
        // The initial launch intent comes from the current song, which may still be null, giving
        // an intent without the extra.
        val mediaSession = MediaSession.Builder(applicationContext, myForwardingPlayer)
            .setSessionActivity(createPendingIntent(currentMusic))
            .setCallback(
                object : MediaSession.Callback {
                    override fun onPlaybackResumption(
                        mediaSession: MediaSession,
                        controller: MediaSession.ControllerInfo
                    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
                        Timber.d("commonMusicService", "回调了onPlaybackResumption")
                        // Resumption requests are answered by getPlaybackResumption.
                        return getPlaybackResumption()
                    }
                }
            )
            .setId(sessionId)
            .build()

        // Registers the session with the base service before storing it in the field that
        // onGetSession returns.
        this.addSession(mediaSession)
        Timber.d("成功添加session   mediaSession=$mediaSession  mediaSession.id=${mediaSession.id}")
        this.mediaSession = mediaSession
    }

    /**
     * 播放恢复时返回空的播放列表
     */
    private fun getPlaybackResumption(): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        Timber.d("数据是否为空：${playerManager?.mediaEntity?.mediaModels}")
        // Always answers with an empty item list at index 0 and position 0, whatever queue the log
        // shows.
        return Futures.immediateFuture(
            MediaSession.MediaItemsWithStartPosition(listOf(), 0, 0)
        )
    }

    /**
     * @des 默认返回START_STICKY
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Ignores the base result and always returns START_STICKY.
        return START_STICKY
    }

    /**
     * @des 用于设置启动PlayerActivity的跳转信息
     */
    private fun createPendingIntent(musicType: MusicType?): PendingIntent {
        //构建点击通知后跳转的Activity
        val intent = Intent(this, PlayerActivity::class.java).apply {
            // The extra is added only when a song is given.
            musicType?.apply {
                putExtra("musicType", musicType)
            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every call targets the same PendingIntent
        // and overwrites its extras, so only the latest song's extra is kept.
        return PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Skips the refresh while the player is idle. Otherwise it always passes true for
     * startInForegroundRequired, whatever the caller asked.
     */
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        Timber.d(
            "onUpdateNotification startInForegroundRequired=$startInForegroundRequired sessionId=${session.id}"
        )
        //播放器空闲时不刷新通知栏
        if (playerManager?.getPlaybackState() == Player.STATE_IDLE) {
            return
        }
        super.onUpdateNotification(session, true)
    }

    /**
     * @des 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("commonMusicService  destroy ")
        // Runs release after the base teardown, so the player, session and timer are freed when
        // the service dies.
        release()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        Timber.d("onGetSession $mediaSession")
        // Every controller gets the same single session, or null if the player has not initialised
        // yet.
        return mediaSession
    }

    internal suspend fun insertToLocalList(musicList: List<MusicType>) {
        // Walks the list from last to first, stamping each song with the current time before
        // writing it. The first element therefore gets a timestamp no earlier than any other.
        for (i in musicList.indices.reversed()) {
            musicList[i].local_insert_time = System.currentTimeMillis()
            BaseApplicationManager.zennefenRoom.currentMusicDao()
                .addReplaceCurrentMusic(musicList[i])
        }
    }

    /**
     * 外部检测是否超过上限
     */
    internal fun checkLimitMax() {
        // The cap is the entity's current_play_count, or 200 when that is missing. For example,
        // 205 items against a cap of 200 calls removeMusic(200, 205). At or below the cap, nothing
        // is removed.
        val mCount = currentMusicList?.size ?: 0
        val maxCount = playerManager?.mediaEntity?.current_play_count ?: 200
        Timber.d("执行添加后的 mcount=${mCount}  maxCount=$maxCount ")
        if (mCount > maxCount) {
            playerManager?.removeMusic(
                maxCount, mCount
            )
        }
    }

    private fun mainThreadAction(action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { action() }
    }

    /**
     * Each call creates a fresh scope on Dispatchers.Default and returns without waiting. The
     * launched job is not tied to the service's lifetime.
     */
    private fun defaultThreadAction(action: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.Default).launch(block = action)
    }

    private fun ioThreadAction(action: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { action() }
    }

    /**
     * 支付页面支付后更新当前音源
     */
    fun notifyPayChanged(musicId: String) {
        defaultThreadAction {
            // Matches the queued item by videoId, refreshes its data through GlobNetUtil, then
            // swaps it into the player. No match means nothing changes.
            val current = this@CommonMusicService.currentMusicList ?: return@defaultThreadAction
            val replaceMusic = current.find { it.videoId == musicId }
            if (replaceMusic != null) {
                GlobNetUtil.refreshMusicData(mutableListOf(replaceMusic as MusicType))
                this@CommonMusicService.playerManager?.replaceMusic(replaceMusic, null)
            }
        }
    }

    /**
     * 登录或者vip状态改变后,更新播放地址
     */
    fun notifyLoginOrVipChanged() {
        // The song is captured before launching, so a track change during the coroutine does not
        // change which song is refreshed.
        val notifyMusic = currentMusic
        if (notifyMusic == null) return
        defaultThreadAction { notifyLoginOrVipChangedRefresh(notifyMusic, this@CommonMusicService) }
    }

    fun checkIsNeedRefreshMusic(
        newMusicType: MusicType,
        isNeedPlay: Boolean?,
        isNeedRefresh: Boolean,
        finishListener: () -> Unit
    ) {
        // With no stored state or a different music_id, it always prepares. For the same song, it
        // prepares only when the purchase flag changed or refresh is forced; otherwise
        // finishListener is never called.
        val oldState = playerManager?.getCurrentPlayStateItem()
        if (oldState == null || oldState.music_id != newMusicType.music_id) {
            playerManager?.prepareMusic(newMusicType, isNeedPlay, finishListener)
            return
        }
        val isReplace = checkIsReplace(oldState, newMusicType) || isNeedRefresh
        if (isReplace) {
            playerManager?.prepareMusic(newMusicType, isNeedPlay, finishListener)
        }
    }

    private fun resetBigDataEntity() {
        // Zeros the last song's start mark and duration so its next pause event counts from zero.
        lastMusicType?.let {
            val bigDataEntity = bigDataMap[it.music_id]
            bigDataEntity?.apply {
                playbackPosition.set(0)
                playDuration.set(0)
            }
        }
    }

    /**
     * 保存大数据信息
     */
    private fun updateBigDataEntity() {
        val currentSong = currentMusic
        if (currentSong != null) {
            //记录当前播放歌曲
            lastMusicType = currentSong
            //更新大数据信息
            bigDataMap[currentSong.music_id]?.apply {
                // The start mark is stored in whole seconds, for example 30500 ms becomes 30.
                playbackPosition.set(currentPosition / 1000)
                playDuration.set(0)
                singType = currentSong.priorityType
                totalDuration = duration
            }
        }
    }

    //响应进度变化更新播放时长
    private fun updateBigDataPlayDuration(currentProgressMs: Long, totalDurationMs: Long) {
        // Duration is progress seconds minus the start mark. For example, a start of 30 and 95000
        // ms give 95-30 = 65. Remaining time with a 180000 ms total is 180-95 = 85.
        lastMusicType?.let {
            bigDataMap[it.music_id]?.apply {
                playDuration.set((currentProgressMs / 1000 - playbackPosition.get()).toInt())
                remainingDuration = totalDurationMs / 1000 - currentProgressMs / 1000
            }
        }
    }

    private fun refreshBigData(musicType: MusicType?) {
        // Updates an existing entry only. isVip becomes 1 for VIP, 2 for paid and 0 for free, and
        // any other price_type leaves it unchanged. isLike is 1 only when is_collect is 1.
        val entity = bigDataMap[musicType?.music_id]
        entity?.apply {
            when (musicType?.price_type) {
                PriceType.VIP_TYPE.code -> isVip = 1
                PriceType.PAY_TYPE.code -> isVip = 2
                PriceType.FREE_TYPE.code -> isVip = 0
            }
            when (musicType?.is_collect) {
                1 -> isLike = 1
                else -> isLike = 0
            }
            // Play mode comes from the stored preference, not the player: ALL maps to 0, SHUFFLE
            // to 1, ONE to 2, and anything else to 0.
            playMode =
                when (MMKVUtil.decodeObject(
                    SpLib.PLAY_STYLE, Int::class.java, PlayMode.REPEAT_MODE_ALL.code
                )) {
                    PlayMode.REPEAT_MODE_ALL.code -> 0
                    PlayMode.REPEAT_MODE_ONE.code -> 2
                    PlayMode.REPEAT_MODE_SHUFFLE.code -> 1
                    else -> 0
                }
        }
    }

    internal fun refreshBigData(musicTypeList: List<MusicType>, bigDataSource: BigDataSource?) {
        // Every listed song gets a fresh entry that replaces any existing one, discarding its
        // accumulated start mark and duration.
        musicTypeList.forEach {
            val key = it.music_id
            val entity = BigDataEntity()
            entity.singType = it.priorityType
            // Null source fields become empty strings. A null source leaves linkContent and
            // fromType at the entity's defaults.
            bigDataSource?.apply {
                entity.linkContent = this.linkContent ?: ""
                entity.fromType = this.fromType ?: ""
            }
            when (it.price_type) {
                PriceType.VIP_TYPE.code -> entity.isVip = 1
                PriceType.PAY_TYPE.code -> entity.isVip = 2
                PriceType.FREE_TYPE.code -> entity.isVip = 0
            }
            when (it.is_collect) {
                1 -> entity.isLike = 1
                else -> entity.isLike = 0
            }
            entity.singId = it.music_id
            entity.singName = it.music_name
            bigDataMap[key] = entity
        }
    }

    private fun uploadPauseEvent(mInterruptType: Int) {
        try {
            lastMusicType?.let {
                val entity = bigDataMap[it.music_id]
                // An event is sent only when the entry exists and at least 3 seconds have accrued.
                // Shorter plays keep their entry untouched.
                if (entity != null && entity.playDuration.get() >= 3) {
                    refreshBigData(lastMusicType)
                    val bigDataPauseEvent = BigDataPauseEvent()
                    bigDataPauseEvent.singId = entity.singId
                    bigDataPauseEvent.singName = entity.singName
                    bigDataPauseEvent.singType = entity.singType
                    bigDataPauseEvent.interruptType = mInterruptType
                    bigDataPauseEvent.playDuration = entity.playDuration.get().toLong()
                    bigDataPauseEvent.remainingDuration = entity.remainingDuration
                    bigDataPauseEvent.isVip = entity.isVip
                    bigDataPauseEvent.isLike = entity.isLike
                    // The event already holds the duration, so the entry is reset before upload.
                    // Any exception in this path is swallowed and the event is dropped.
                    resetBigDataEntity()
                    BigDataUtil.uploadPauseEvent(bigDataPauseEvent)
                }
            }
        } catch (e: Exception) {
            //解决上传打点异常崩溃问题
        }
    }

    private fun uploadPlayEvent(musicType: MusicType) {
        val entity = bigDataMap[musicType.music_id]
        // Only songs registered in bigDataMap produce an event and become lastMusicType.
        entity?.apply {
            lastMusicType = musicType
            refreshBigData(musicType)
            val event = BigDataPlayEvent()
            event.singId = singId
            event.singName = singName
            event.fromType = fromType
            event.linkContent = linkContent
            event.isVip = isVip
            event.playMode = playMode
            event.singType = musicType.priorityType
            BigDataUtil.uploadPlayEvent(event)
        }
    }

    internal fun checkIsTakenDown(musicType: MusicType): Boolean {
        // A status of 2 marks the song as taken down (the toast says 歌曲已下架).
        return musicType.status == 2
    }

    override fun stopService(name: Intent?): Boolean {
        Timber.d("停止服务：stopService")
        return super.stopService(name)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Timber.d("解绑服务：onUnbind")
        return super.onUnbind(intent)
    }

    private fun stopForegroundNotification() {
        Timber.d("开始主动调用停止前台通知")
        // Passing true also removes the notification.
        stopForeground(true)
    }

    /**
     * 开启定时关闭
     */
    private fun startTimer() {
        // A countdown runs only when the switch stored under music_timer_switch is true, and the
        // default is false.
        val switch = MMKVUtil.decodeObject("music_timer_switch", Boolean::class.java, false)
        if (!switch) {
            return
        }
        // Cancelling the previous job keeps at most one countdown running.
        timeJob?.cancel()
        timeJob = CoroutineScope(Dispatchers.IO).launch { runTimerCountdown() }
    }

    /**
     * 重新设置停止播放时长
     */
    fun reStartTime(time: Int) {
        // Stores the new duration, then restarts. If the switch is off, the old countdown stays
        // cancelled and no new one starts.
        timeJob?.cancel()
        //更新时长
        MMKVUtil.put("music_timer", time)
        startTimer()
    }

    private fun cancelTime() {
        timeJob?.cancel()
    }

    /**
     * @param needPlayMusicType MusicType
     */
    private fun prepareMusic(
        needPlayMusicType: MusicType, isNeedPlay: Boolean,
        isNeedRefresh: Boolean,
        bigDataSource: BigDataSource?,
        finishListener: (() -> Unit)? = null
    ) {
        // A null finish listener becomes a no-op, and the fetch runs on a Default coroutine.
        defaultThreadAction {
            prepareMusicFetch(this@CommonMusicService, needPlayMusicType, bigDataSource, isNeedPlay, isNeedRefresh, finishListener ?: {})
        }
    }

    private fun prepareMusicList(
        needPlayList: List<MusicType>, isNeedPlay: Boolean, bigDataSource: BigDataSource?,
        finishListener: (() -> Unit)? = null
    ) {
        defaultThreadAction {
            // The list is copied before the coroutine runs, so later changes to the caller's list
            // do not reach the fetch.
            prepareMusicListFetch(needPlayList.toMutableList(), this@CommonMusicService, bigDataSource, isNeedPlay, finishListener ?: {})
        }
    }


    /**
     * 检查是否需要替换
     * @param oldState MusicPlayState
     * @param newMusicType MusicType
     * @return Boolean
     */
    private fun checkIsReplace(oldState: MediaPlayState, newMusicType: MusicType): Boolean {
        // Only the purchase flag is compared, so other field changes never trigger a replace by
        // themselves.
        val isReplace = oldState.is_buy != newMusicType.is_buy
        Timber.d("是否需要替换：$isReplace  name=${newMusicType.music_name}")
        return isReplace
    }

}
