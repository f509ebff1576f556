/*
 * Keeps one app-wide audiobook playback state on top of the StarrySky player. It holds the episode
 * playlist, copies it into the player, and exposes progress, state, sleep timer and current
 * episode as LiveData. Callers load a series through setupMediaInfoAndPlaySubEpisode or
 * setupMediaInfoAndPrepare, which replace mediaPlaylist and push it to the player. Player
 * callbacks then drive stage handling, saved progress, history uploads and event reports. A failed
 * episode fetch is routed to the login, ad or VIP flows, while a successful one is posted to a
 * private LiveData whose observer merges the episode and starts it.
 */
package com.example.sadas.a_audio_book.play

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.dialog.BuyVipAudioBookDialog
import com.example.sadas.a_audio_book.entity.AudioBookSeriesEntity
import com.example.sadas.a_audio_book.viewmodel.PlayViewModel
import com.example.sadas.a_ttadv.dialog.BuyVipLookAdvTipDialog
import com.example.sadas.api.ApiException
import com.example.sadas.entity.MediaSubEpisodeInfo
import com.example.sadas.ext.canLookAdv
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showToast
import com.example.sadas.ext.takeVip
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.EndPlayReportData
import com.example.sadas.report_data.entity.PlayErrorReportData
import com.example.sadas.report_data.entity.StartPlayReportData
import com.example.sadas.report_data.entity.reportPlayTimeOutTime
import com.example.sadas.room.table.MediaPlayRecordEntity
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.task.TaskCommonApiHelper
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.getSpValue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.OnTimeOffRemainTimeListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.MainLooper
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Being an object, its property initializers and both init blocks run on first access.
 * observeForever must be called on the main thread, so that first access has to happen there.
 */
object PlayManager {

    /**
     * Any assignment, even of the same value, posts 0 to playProgress so the progress bar restarts
     * from zero.
     */
    var isAutoSwitch: Boolean = false //是否是通过自动切换的播放
        set(value) {
            // Only the property is stored here; startPlay has its own isAutoSwitch parameter that
            // shadows this one and does not write it.
            field = value
            playProgress.postValue(0)//清零进度条
        }

    //是否播放的是下载的文件
    var isDownloadFile: Boolean = false

    //播放一次结束
    private var autoPlayEnd: Boolean = false

    //播放时长
    private var playTime: Int = 0

    //播放超时上报
    private var playTimeOutTime: Long = 0L

    /**
     * Counts progress callbacks for the life of the process and is never reset, so a record write
     * happens on callbacks 0, 10, 20 and so on, regardless of episode boundaries.
     */
    private var updateProgressCount: Long = 0L

    //登录状态监听回调
    var loginObserver: ((Boolean) -> Unit)? = null

    /**
     * Ordered list of series read by getNextElementFast to find which series follows the current
     * one when a whole series finishes.
     */
    var seriesListData: MutableList<AudioBookSeriesEntity> = mutableListOf()

    //当前播放的媒资id
    var currentPlayMediaId: String = ""
        /**
         * Only the setup methods and reset change it; it identifies the whole series, while
         * episode ids live in mediaPlaylist.
         */
        private set

    val currentIsVip = MutableLiveData<Boolean>()


    /**
     * Set synchronously with value in setup and reset, but posted from the SWITCH stage, where it
     * can be null if the player's song id is not in mediaPlaylist.
     */
    val currentPlayMediaSubEpisodeInfo = MutableLiveData<MediaSubEpisodeInfo>()

    //当前播放进度
    val playProgress = MutableLiveData<Long>()

    //当前定时关闭分钟
    var timeOffMinute: Int = -2

    //播放速度
    var multipleSpeed: Float = 1f

    //定时关闭剩余时间
    val timeOffRemainTime = MutableLiveData<Long>()

    //播放状态 0:播放,1:暂停,2:正在缓冲,3:停止,4:播放完成,5:出错
    val playState = MutableLiveData<Int>()

    /**
     * Successful episode fetches are posted here; the observer registered in the first init block
     * then merges the episode into the playlist and starts it.
     */
    private val currentRequestPlayMediaSubEpisodeInfo: MutableLiveData<MediaSubEpisodeInfo> =
        MutableLiveData()

    //正在播放的媒资 一整个播列表
    val mediaPlaylist: ArrayList<MediaSubEpisodeInfo> = ArrayList()

    //播放进度监听器
    private val progressListener = object : OnPlayProgressListener {
        // Also called directly by seekTo with duration -1, so the clamp below is skipped for seeks
        // and currPos is stored as is.
        override fun onPlayProgress(currPos: Long, duration: Long) {
            // postValue is used because the callback thread is not guaranteed to be the main
            // thread.
            playProgress.postValue(currPos)
            // Adds a fixed 100 per callback; the total is what the PAUSE and IDLE handlers report
            // as the listening time, and is cleared to 0 after each report.
            playTime += (100)
            //每10次进度回调更新一次播放记录
            if (updateProgressCount % 10 == 0L) {
                // Looks up the entry by the player's current song id rather than
                // currentPlayMediaSubEpisodeInfo, so the saved progress follows whatever the
                // player is actually playing.
                val activeSubEpisodeInfo = mediaPlaylist.find {
                    it.id == StarrySky.with().getNowPlayingSongId()
                }
                activeSubEpisodeInfo?.mediaPlayRecordEntity?.apply {
                    // Clamps progress to the duration when a duration is known, e.g. currPos 61000
                    // with duration 60000 stores 60000; a negative duration leaves currPos
                    // unchanged.
                    playProgressTime = if (duration >= 0 && currPos > duration) duration else currPos
                    updateTime = System.currentTimeMillis()
                    // Saving mid-play progress clears the completed flag, which the IDLE
                    // completion branch sets back to true.
                    playCompleteOnce = false
                    updateMediaPlayRecord(this)
                }
            }
            // Incremented after the check, so the very first callback in the process already
            // writes a record.
            updateProgressCount++
        }
    }

    init {
        // A logout (false) clears the player and the playlist, and strips liked and collected
        // flags from entries still referenced; a login (true) is ignored here.
        LiveEventBus.get("user_login_state_changed", Boolean::class.java).observeForever {
            if (!it) {
                //重置数据
                reset()
                mediaPlaylist.forEach { subEpisodeInfo ->
                    subEpisodeInfo.collected = false
                    subEpisodeInfo.liked = false
                }
                currentRequestPlayMediaSubEpisodeInfo.value?.let {
                    it.liked = false
                    it.collected = false
                }
            }
        }
        // Collect and un-collect events apply to the series as a whole, so every episode entry
        // gets the same flag, but only when the event id matches the series now loaded.
        LiveEventBus.get("media_collect_success", String::class.java).observeForever { id ->
            if (id != currentPlayMediaId) return@observeForever
            mediaPlaylist.forEach {
                it.collected = true
            }
        }
        LiveEventBus.get("media_un_collect_success", String::class.java).observeForever { id ->
            if (id != currentPlayMediaId) return@observeForever
            mediaPlaylist.forEach {
                it.collected = false
            }
        }
        // Runs on the main thread after a fetch posts a value. Merging before startPlay matters:
        // startPlay only adds a default entry when the id is missing, so the fetched data must
        // already be in the list.
        currentRequestPlayMediaSubEpisodeInfo.observeForever { activeSubEpisodeInfo ->
            updateSubEpisodeInfo(activeSubEpisodeInfo)
            startPlay(activeSubEpisodeInfo.id)
            LogHelper.i("PlayManager", "获取${activeSubEpisodeInfo.id}剧集信息成功,开始播放")
        }
    }

    init {
        // The tag strings identify these listeners to the player library; registering again under
        // the same tag is left to that library's handling.
        StarrySky.with().setOnPlayProgressListener(progressListener, "PlayManagerProgressListener")
        StarrySky.with().setOnTimeOffRemainTimeListener(object : OnTimeOffRemainTimeListener {
            override fun onRemainTime(remainTime: Long, end: Boolean) {
                timeOffRemainTime.postValue(remainTime)
                if (end) {
                    // When the timer ends, timeOffMinute goes back to -2 and -1 is posted, so
                    // observers see the plain remaining time first and then the end marker.
                    timeOffMinute = -2
                    timeOffRemainTime.postValue(-1)
                }
                LogHelper.d("PlayManager", "定时剩余时间: $remainTime 定时是否结束: $end")
            }
        })
        StarrySky.with()
            .addPlayerEventListener(object : OnPlayerEventListener {

                // Per-listener flag: SWITCH sets it and the first PLAYING after that clears it, so
                // progress restore and start reports happen once per episode, not after every
                // resume from pause.
                private var firstPlay = true

                private var isPaused = false

                // Remembers the episode that last produced a start report so PAUSE and completion
                // can report the end of the same episode.
                private var prePlayMediaInfo: MediaSubEpisodeInfo? = null

                override fun onPlaybackStageChange(stage: PlaybackStage) {

                    //累加新的播放时长
                    if (stage.stage == "PLAYING") {
                        // Listening time counts toward tasks only for online playback in the
                        // PLAYING stage; every other stage, and downloaded files, stop the count.
                        if (isDownloadFile) {
                            //停止累加播放时长
                            TaskCommonApiHelper.stopToAccumulateListenPlayTime()
                        } else {
                            //累加新的播放时长
                            TaskCommonApiHelper.startToAccumulateListenPlayTime()
                        }
                    } else {
                        //停止累加播放时长
                        TaskCommonApiHelper.stopToAccumulateListenPlayTime()
                    }

                    when (stage.stage) {
                        "SWITCH" -> {
                            //当前播放的歌曲信息
                            LogHelper.i(
                                "PlayManager",
                                "播放器切换到${stage.songInfo?.songId}播放"
                            )
                            // If the new song id is missing from mediaPlaylist, null is posted and
                            // the switch event below still carries the raw id.
                            val activeSubEpisodeInfo =
                                mediaPlaylist.find { it.id == stage.songInfo?.songId }
                            currentPlayMediaSubEpisodeInfo.postValue(activeSubEpisodeInfo)
                            stage.songInfo?.songId?.let {
                                LiveEventBus.get("switch_media_to_play", String::class.java).post(
                                    it
                                )
                            }
                            firstPlay = true
                            autoPlayEnd = false
                            // Marks when the switch began; the first PLAYING uses this timestamp
                            // for the start-timeout report.
                            playTimeOutTime = System.currentTimeMillis()
                        }
                        "BUFFERING" -> {
                            //正在缓冲
                            LogHelper.i("PlayManager", "${stage.songInfo?.songId}正在缓冲")
                            playState.postValue(2)
                            autoPlayEnd = false
                        }
                        "PLAYING" -> {
                            //开始播放
                            playState.postValue(0)
                            autoPlayEnd = false
                            if (firstPlay) {
                                //只有第一次播放才恢复播放进度
                                if (!isDownloadFile) {
                                    // The history upload runs before the seek below, so it sends
                                    // the player's position as it is at the moment playback
                                    // starts.
                                    uploadUserPlayHistory()
                                }
                                //重置错误重试次数
                                errorRepeatTryCount = 0
                                LogHelper.e("播放器开始播放${stage.songInfo?.songId}")
                                // Automatic switches start from the beginning; a manual start
                                // seeks to the saved progress of that episode.
                                if (!isAutoSwitch) {
                                    //刚进入页面不是自动切换，恢复播放进度
                                    stage.songInfo?.songId?.let {
                                        //恢复该剧集的播放进度
                                        seekToPrevPlayProgressTime(it)
                                    }
                                }
                                firstPlay = false
                                // If the episode is not in the playlist, this returns from
                                // onPlaybackStageChange, so prePlayMediaInfo, playTime and
                                // isPaused keep their previous values.
                                val activePlayMediaSubEpisodeInfo =
                                    mediaPlaylist.find { it.id == stage.songInfo?.songId }
                                        ?: return
                                //上报起播超时上报
                                if (!isDownloadFile) {
                                    playTimeOutTime.reportPlayTimeOutTime(
                                        currentPlayMediaId,
                                        activePlayMediaSubEpisodeInfo.id,
                                        "album"
                                    )
                                }
                                //数数据上报
                                if (!isDownloadFile) {
                                    ReportDataHelper.reportEvent(
                                        "eventStartPlay", StartPlayReportData(
                                            "album",
                                            activePlayMediaSubEpisodeInfo.albumNameCn,
                                            activePlayMediaSubEpisodeInfo.albumSubsetNameCn,
                                            activePlayMediaSubEpisodeInfo.index.toString(),
                                            activePlayMediaSubEpisodeInfo.needVip,
                                            mediaPlaylist.size.toString()
                                        )
                                    )
                                }
                                // Reset after the reports so the next PAUSE or completion reports
                                // only the time played since this start.
                                prePlayMediaInfo = activePlayMediaSubEpisodeInfo
                                playTime = 0
                                isPaused = false
                            }
                        }
                        "PAUSE" -> {
                            //暂停播放
                            LogHelper.i("PlayManager", "${stage.songInfo?.songId}暂停播放")
                            playState.postValue(1)
                            //上传播放记录
                            if (!isDownloadFile) {
                                // The history upload reads playTime before it is cleared below,
                                // and the end report is flagged false to mark a manual stop.
                                uploadUserPlayHistory()
                                //数数据上报--手动结束播放
                                prePlayMediaInfo?.apply {
                                    ReportDataHelper.reportEvent(
                                        "eventEndPlay", EndPlayReportData(
                                            "album",
                                            this.albumNameCn,
                                            this.albumSubsetNameCn,
                                            this.index.toString(),
                                            playTime.toString(),
                                            this.needVip,
                                            false,
                                            mediaPlaylist.size.toString()
                                        )
                                    )
                                }
                            }
                            playTime = 0
                            autoPlayEnd = false
                            isPaused = true
                        }
                        "IDLE" -> {
                            // isStop separates an explicit stop from a natural end of the track;
                            // only the natural end sets autoPlayEnd and runs the completion logic.
                            if (stage.isStop) {
                                //停止播放
                                LogHelper.i(
                                    "PlayManager",
                                    "${stage.songInfo?.songId}停止播放"
                                )
                                playState.postValue(3)
                                autoPlayEnd = false
                            } else {
                                //结束播放
                                autoPlayEnd = true
                                //如果播放的是本地文件
                                if (stage.songInfo?.songUrl
                                        ?.contains(SadaApplication.downloadDirChildPath) == true
                                ) {
                                    //播放结束
                                    if (stage.songInfo?.isLast == true) {
                                        //播放通知音频
                                        NoticeAudioPlayer.startPlayNoticeAudio(1) {}
                                    }
                                } else {
                                    //在线播放
                                    //如果当前播放的媒资是最后一集
                                    if (mediaPlaylist.lastOrNull()?.id ==
                                        stage.songInfo?.songId &&
                                        getCurrentRepeatMode() == 100
                                    ) {

                                        //媒资全部播放完触发循环播放
                                        LogHelper.i(
                                            "PlayManager",
                                            "$currentPlayMediaId" + "整部播放完毕"
                                        )
                                        // Example: with seriesListData ids [a, b, c] and current
                                        // id b, this yields (2, c) and playNextSeries starts c;
                                        // with current id c it yields (-1, ""), so the notice
                                        // audio plays instead.
                                        val pair = getNextElementFast(currentPlayMediaId)
                                        if (pair.second.isEmpty()) {
                                            //播放通知音频
                                            NoticeAudioPlayer.startPlayNoticeAudio(1) {}
                                        } else {
                                            //开始播放下一个媒资
                                            playNextSeries(pair.second, pair.first)
                                        }
                                    }
                                }
                                playState.postValue(4)
                                //跳转下一首播放时本地数据也需要更新
                                if (stage.errorMsg != "invalidSkipToNext") {
                                    val activePlayMediaSubEpisodeInfo = mediaPlaylist.find {
                                        it.id == stage.songInfo?.songId
                                    }
                                    //把当前播放的媒资播放时长重置为0
                                    activePlayMediaSubEpisodeInfo?.mediaPlayRecordEntity?.apply {
                                        playCompleteOnce = true
                                        playProgressTime = 0L
                                        updateMediaPlayRecord(this)
                                    }
                                }
                                //上传播放记录
                                if (!isDownloadFile) {
                                    uploadUserPlayHistory()
                                    //数数据上报--自动结束播放
                                    prePlayMediaInfo?.apply {
                                        // Same report as in PAUSE, but flagged true to mark an
                                        // automatic end; playTime is not cleared here and is
                                        // cleared by the next first PLAYING.
                                        ReportDataHelper.reportEvent(
                                            "eventEndPlay", EndPlayReportData(
                                                "album",
                                                this.albumNameCn,
                                                this.albumSubsetNameCn,
                                                this.index.toString(),
                                                playTime.toString(),
                                                this.needVip,
                                                true,
                                                mediaPlaylist.size.toString()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        "ERROR" -> {
                            //播放错误
                            LogHelper.e(
                                "PlayManager",
                                "${stage.songInfo?.songId}播放错误,error: ${stage.errorMsg}"
                            )
                            playState.postValue(5)
                            autoPlayEnd = false
                            //播放报错404时重新获取剧集信息
                            if (stage.errorMsg?.contains("404") == true) {
                                if (errorRepeatTryCount < 2) {
                                    errorRepeatTryCount++
                                    StarrySky.with().stopMusic()
                                    if (!isDownloadFile) {
                                        // The re-fetch goes through getMediaSubEpisodeDetail, so
                                        // its success path restarts the episode through the
                                        // request observer.
                                        postDelayedGetMediaSubEpisodeDetail(
                                            stage.songInfo?.songId.orEmpty()
                                        )
                                    }
                                    LogHelper.e("PlayManager", "播放错误重试次数${errorRepeatTryCount}")
                                } else {
                                    if (!isDownloadFile) {
                                        //数数据上报--播放错误上报
                                        ReportDataHelper.reportEvent(
                                            "eventPlayError", PlayErrorReportData(
                                                "album", currentPlayMediaId,
                                                currentPlayMediaSubEpisodeInfo.value?.id ?: "0"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }, "PlayManagerEventListener")
    }

    //播放错误重试次数
    private var errorRepeatTryCount = 0

    /**
     * Runs in a fixed order: pause, clear the player list, replace mediaPlaylist, merge the chosen
     * episode and push the list, then start it. It writes LiveData with value, so it must be
     * called on the main thread.
     */
    fun setupMediaInfoAndPlaySubEpisode(
        mediaId: String,
        subEpisodeList: List<MediaSubEpisodeInfo>,
        playSubEpisode: MediaSubEpisodeInfo
    ) {
        //清除上次的播放信息
        StarrySky.with().pauseMusic()
        //设置播放列表
        StarrySky.with().clearPlayList()
        // mediaPlaylist is cleared in place rather than reassigned because it is a val that other
        // code holds a reference to.
        mediaPlaylist.clear()
        currentPlayMediaId = mediaId
        mediaPlaylist.addAll(subEpisodeList)
        //更新列表
        updateSubEpisodeInfo(playSubEpisode)
        //通知UI更新
        currentPlayMediaSubEpisodeInfo.value = playSubEpisode
        //开始播放
        startPlay(playSubEpisode.id)
    }

    /**
     * 设置播放信息并准备播放
     */
    fun setupMediaInfoAndPrepare(
        mediaId: String,
        subEpisodeList: List<MediaSubEpisodeInfo>,
        playSubEpisode: MediaSubEpisodeInfo
    ) {
        //清除上次的播放信息
        StarrySky.with().pauseMusic()
        //设置播放列表
        StarrySky.with().clearPlayList()
        mediaPlaylist.clear()
        currentPlayMediaId = mediaId
        mediaPlaylist.addAll(subEpisodeList)
        //更新列表
        updateSubEpisodeInfo(playSubEpisode)
        //通知UI更新
        currentPlayMediaSubEpisodeInfo.value = playSubEpisode
        //准备播放
        prepareById(playSubEpisode.id)

    }


    /**
     * 根据id播放
     */
    fun startPlay(subEpisodeId: String, isAutoSwitch: Boolean = false) {
        // An id missing from the list gets a default entry built by PlayViewModel and the player
        // list is rebuilt, so the player can always resolve the id it is asked to play.
        val activeSubEpisodeInfo = mediaPlaylist.find {
            it.id == subEpisodeId
        }
        if (activeSubEpisodeInfo == null) {
            //如果没有找到，就添加一个默认的
            mediaPlaylist.add(
                PlayViewModel.buildDefaultMediaSubEpisodeInfo(
                    subEpisodeId
                )
            )
            updatePlayerPlaylist()
        }
        // The isAutoSwitch argument goes only to the player; the PLAYING handler reads the object
        // property, not this parameter.
        StarrySky.with().playMusicById(subEpisodeId, isAutoSwitch)

    }

    /**
     * 根据id准备
     */
    private fun prepareById(subEpisodeId: String) {
        // Mirrors startPlay's fallback for unknown ids, then asks the player to prepare instead of
        // play.
        val activeSubEpisodeInfo = mediaPlaylist.find {
            it.id == subEpisodeId
        }
        if (activeSubEpisodeInfo == null) {
            //如果没有找到，就添加一个默认的
            mediaPlaylist.add(
                PlayViewModel.buildDefaultMediaSubEpisodeInfo(
                    subEpisodeId
                )
            )
            updatePlayerPlaylist()
        }
        StarrySky.with().prepareById(subEpisodeId)

    }

    /**
     * 跳到指定播放进度
     */
    fun seekTo(progress: Long, isPlayWhenPaused: Boolean = false) {
        // The listener is invoked directly so the UI and saved record update at once. Because it
        // uses the same path as a player callback, it also adds 100 to playTime and counts toward
        // the every-tenth record write.
        StarrySky.with().seekTo(progress, isPlayWhenPaused)
        progressListener.onPlayProgress(progress, -1L)
    }

    /**
     * 播放上一曲
     */
    fun playPrev() {
        StarrySky.with().skipToPrevious()
    }

    /**
     * 倍速开关
     */
    fun onDerailleur(multiple: Float) {
        multipleSpeed = multiple
        // The first argument passed to the player is always false in both speed methods;
        // multipleSpeed keeps the chosen rate for the UI.
        StarrySky.with().onDerailleur(false, multiple)
    }

    //重置播放倍率
    fun reCoverDefaultMultipleSpeed() {
        multipleSpeed = 1f
        StarrySky.with().onDerailleur(false, 1f)
    }

    /**
     * 播放下一曲
     */
    fun playNext() {
        StarrySky.with().skipToNext()
    }

    //恢复播放
    fun restorePlay() {
        StarrySky.with().restoreMusic()
    }

    //暂停播放
    fun pause() {
        // Player calls that may come from background threads are moved to the main thread here and
        // in reset.
        MainLooper.getInstance().runOnUiThread {
            StarrySky.with().pauseMusic()
        }
    }

    //重置数据
    fun reset() {
        // The clearing runs inside runOnUiThread, so whether it has finished when reset returns
        // depends on the calling thread.
        MainLooper.getInstance().runOnUiThread {
            //清除上次的播放信息
            StarrySky.with().pauseMusic()
            //设置播放列表
            StarrySky.with().clearPlayList()
            mediaPlaylist.clear()
            currentPlayMediaId = ""
            //重置isDownloadFile
            isDownloadFile = false
            // Observers receive an entry with id -1 and unknown fields, which matches nothing in
            // the emptied playlist.
            currentPlayMediaSubEpisodeInfo.value =
                MediaSubEpisodeInfo(
                    "-1",
                    -1,
                    "unknown",
                    "unknown",
                    "0",
                    "0",
                    emptyList(),
                    -1,
                    -1,
                    false,
                    false,
                    -1L,
                    "unknown",
                    "unknown",
                    "unknown",
                    "unknown",
                    "unknown",
                    "",
                    "0",
                    false, false,
                    MediaPlayRecordEntity("unknown", "unknown", "unknown", 0, 0, false)
                )
        }
    }

    /**
     * 恢复播放进度
     */
    fun seekToPrevPlayProgressTime(subEpisodeId: String) {
        // Falls back to 0 when the episode or its record is missing, so the seek then goes to the
        // start.
        val activeSubEpisodeInfo = mediaPlaylist.find {
            it.id == subEpisodeId
        }
        val playRecordTime =
            activeSubEpisodeInfo?.mediaPlayRecordEntity?.playProgressTime
                ?: 0L
        seekTo(
            playRecordTime
        )
    }

    /**
     * 定时关闭
     */
    fun stopByTimedOff(minute: Int, custom: Boolean) {
        // timeOffMinute is -1 for a custom duration, -2 when the timer is off, and otherwise the
        // chosen minute count.
        timeOffMinute = if (custom) -1 else minute
        if (minute == -2) {
            timeOffRemainTime.postValue(0)
        }
        // Example: minute 30 gives 60 * 1000 * 30 = 1,800,000 ms; minute -2 passes 0 and posts 0
        // remaining to cancel. The third argument reads the stop_when_play_end_key preference,
        // defaulting to true.
        StarrySky.with().stopByTimedOff(
            if (minute != -2) 60 * 1000L * minute else 0,
            true,
            getSpValue("stop_when_play_end_key", true)
        )
    }

    /**
     * 获取当前播放模式
     */
    fun getCurrentRepeatMode(): Int {
        return StarrySky.with().getRepeatMode().repeatMode
    }

    /**
     * 设置播放模式
     */
    fun setRepeatMode(repeatMode: Int, isLoop: Boolean) {
        StarrySky.with().setRepeatMode(repeatMode, isLoop)
    }


    /**
     * Both checks return false when the playlist is empty, since null never equals a String id.
     */
    fun isFirstSubEpisodeMedia(id: String): Boolean {
        return mediaPlaylist.firstOrNull()?.id == id
    }


    fun isLastSubEpisodeMedia(id: String): Boolean {
        return mediaPlaylist.lastOrNull()?.id == id
    }

    /**
     * 获取下一个媒资
     */
    fun getNextElementFast(seriesResourceId: String): Pair<Int, String> {
        // Linear scan that stops at the first match, so with duplicate ids only the first
        // occurrence counts. The last series and unknown ids both give (-1, "").
        val size = seriesListData.size
        for (index in 0 until size) {
            if (seriesListData[index].seriesResourceId == seriesResourceId) {
                if (index < seriesListData.lastIndex) {
                    return Pair(index + 1, seriesListData[index + 1].seriesResourceId)
                }
                break
            }
        }
        return Pair(-1, "")// 如果找不到匹配的元素或者当前元素是集合的最后一个元素，则返回-1
    }

    fun resetPlayIndex() {
        StarrySky.with().updateCurrIndex()
    }

    /**
     * The single in-flight episode request; getMediaSubEpisodeDetail uses it to refuse overlapping
     * fetches.
     */
    private var requestPlayMediaSubEpisodeInfoJob: Job? = null

    //获取剧集详情
    fun getMediaSubEpisodeDetail(subEpisodeId: String) {
        // While a fetch is active, new requests, including the delayed 404 retries, are dropped
        // with a please-wait toast instead of being queued.
        if (requestPlayMediaSubEpisodeInfoJob?.isActive.orDef()) {
            LogHelper.e("PlayManager", "还在请求上一个子集信息。。。")
            SadaActivityManager.topActivity?.apply {
                showToast(this, R.string.please_wait_text)
            }
            return
        }
        // 创建协程
        requestPlayMediaSubEpisodeInfoJob = GlobalScope.launch {
            fetchMediaSubEpisodeDetail(subEpisodeId)
        }
    }

    private suspend fun fetchMediaSubEpisodeDetail(subEpisodeId: String) {
        // The current playState code, or -1 if none, is captured before the request and passed
        // along as the index to the ad and VIP dialogs.
        val index = playState.value.orDef(-1)
        return getMediaSubEpisodeDetailBody(
            subEpisodeId = subEpisodeId,
            mediaId = null,
            onStart = {       //请求开始之前的处理
            },
            onSuccessWithKey = { mediaSubEpisodeInfo ->
                currentRequestPlayMediaSubEpisodeInfo.postValue(mediaSubEpisodeInfo)
            },
            onError = { error, errorCode ->
                LogHelper.e("PlayManager", "获取子集详情失败: $error, errorCode: $errorCode")
                SadaActivityManager.topActivity?.apply {
                    showToast(this, error)
                }

            },
            onUnauthorized = {
                LogHelper.e("PlayManager", "获取子集详情失败：401，未登录")
            },
            onException = { t ->
                handleException(t, subEpisodeId, index)
            }
        )
    }

    /**
     * Only an HttpException with code 401 leads to the forced logout; an ApiException goes to the
     * ad and VIP routing, and every other failure shows a generic retry toast.
     */
    private fun handleException(t: Throwable, subEpisodeId: String, index: Int) {
        LogHelper.e("PlayManager", "获取子集详情失败,error: $t")
        when {
            t is HttpException && t.code() == 401 -> {
                handleUnauthorized()
            }

            t is ApiException -> {
                handleApiException(t, subEpisodeId, index)
            }

            else -> {
                SadaActivityManager.topActivity?.apply {
                    showToast(this, R.string.load_error_retry_text)
                }
            }
        }
    }

    /**
     * Order: stop audio, close the play and detail screens, clear the stored login, then open the
     * login screen on whatever activity is now on top.
     */
    private fun handleUnauthorized() {
        this.pause()
        SadaActivityManager.finishPlayAndAudioDetailsActivity()
        clearLoginStore()
        QuickLoginActivity.startActivity(SadaActivityManager.topActivity)
        SadaActivityManager.topActivity.getStringCompat(R.string.login_lose)
    }

    private fun handleApiException(t: ApiException, subEpisodeId: String, index: Int) {
        when {
            // canLookAdv is checked before takeVip, so a code matching both gets the ad dialog.
            canLookAdv(t.code) -> {
                showAdvDialog(subEpisodeId, index)
                // autoPlayEnd is true only after a natural end of a track, so the notice audio
                // plays only when the fetch followed an automatic advance, not a user tap.
                if (autoPlayEnd) {
                    NoticeAudioPlayer.startPlayNoticeAudio(2) {
                    }
                }
            }

            takeVip(t.code) -> {
                showVipDialog(subEpisodeId, index.toString())
                if (autoPlayEnd) {
                    NoticeAudioPlayer.startPlayNoticeAudio(0) {
                    }
                }
            }

            else -> {
                SadaActivityManager.topActivity?.apply {
                    showToast(this, t.message)
                }
            }
        }
    }

    private fun showAdvDialog(subEpisodeId: String, index: Int) {
        // The leading 1 is passed through unchanged; the three callbacks carry the episode id, and
        // two of them also carry the index, so the ad result can restart that episode.
        BuyVipLookAdvTipDialog.lookAdv(
            1,
            AdvDialogChoiceCallback(subEpisodeId, index),
            AdvDialogClickReportCallback(subEpisodeId, index),
            AdvDialogLoginCallback(subEpisodeId)
        )
    }

    internal fun handleAdLoading(subEpisodeId: String, videoIndex: String) {
        // Builds the ad callback and asks adSwitch for the answer on the main thread.
        adSwitch(AdLoadingCallback(subEpisodeId, videoIndex))
    }

    internal fun handleAdShowResult(it: Boolean) {
        // A shown ad pauses the audio; a failed load only shows a toast and leaves playback as it
        // is.
        if (it) {
            pause()
        } else SadaActivityManager.topActivity?.apply {
            showToast(this, R.string.adv_load_error_text)
        }
    }

    internal fun handleAdRewardResult(it: Boolean, id: String) {
        // A granted reward starts the episode again through startPlay; otherwise only a toast is
        // shown.
        if (it) startPlay(id, false)
        else SadaActivityManager.topActivity?.apply {
            showToast(this, R.string.not_get_award_text)
        }
    }

    internal fun showVipDialog(subEpisodeId: String, videoIndex: String) {

        // Logged-in users get the purchase dialog for the current series and episode. Otherwise a
        // login observer is kept in loginObserver and registered before the login screen opens, so
        // the flow can continue after login.
        if (isLogin()) {
            BuyVipAudioBookDialog.newInstance(
                "albumPlayPage", null, subEpisodeId
            ).show(currentPlayMediaId, subEpisodeId, currentPlayMediaId, "album", videoIndex)

        } else {
            val observer: (Boolean) -> Unit = VipDialogLoginObserver(subEpisodeId)
            loginObserver = observer
            LiveEventBus.get("user_login_state_changed", Boolean::class.java)
                .observeForever(observer)
            QuickLoginActivity.startActivity(SadaActivityManager.topActivity)
        }

    }

    internal fun postDelayedGetMediaSubEpisodeDetail(subEpisodeId: String) {
        LogHelper.e("postDelayedGetMediaSubEpisodeDetail")
        // The re-fetch is delayed 1000 ms on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs through the guarded entry point, so a fetch still in progress when the delay
            // ends cancels this retry with a toast.
            getMediaSubEpisodeDetail(subEpisodeId)
        }, 1000)
    }

    fun addMediaSubEpisodePlayCount(subEpisodeId: String) {
        // Runs on the default dispatcher with no result returned to the caller.
        GlobalScope.launch {
            addMediaSubEpisodePlayCountBody(subEpisodeId)
        }
    }

    private fun adSwitch(block: (Boolean) -> Unit) {
        // The answer drives dialogs, toasts and the ad, so it comes back on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            adSwitchBody(block)
        }
    }

    //点赞
    fun likeOrDislikeCurrentPlayMediaSubEpisode() {
        GlobalScope.launch {

            likeOrDislikeCurrentPlayMediaSubEpisodeBody()
        }
    }

    //收藏或取消收藏
    fun collectOrUnCollectCurrentMedia() {
        GlobalScope.launch {
            collectOrUnCollectCurrentMediaBody()

        }
    }


    /**
     * Replaces a matching entry in place so episode order is kept, or appends a new one at the
     * end; only the first match by id is replaced.
     */
    private fun updateSubEpisodeInfo(newSubEpisodeInfo: MediaSubEpisodeInfo) {
        // 找到 mediaPlaylist 中第一个 id 等于 newSubEpisodeInfo.id 的元素
        val activePlayMediaSubEpisodeInfo =
            mediaPlaylist.find { it.id == newSubEpisodeInfo.id }

        if (activePlayMediaSubEpisodeInfo == null) {
            mediaPlaylist.add(newSubEpisodeInfo)
        } else {
            // 找到该元素在列表中的索引，并用新的值替换
            val index = mediaPlaylist.indexOf(activePlayMediaSubEpisodeInfo)
            mediaPlaylist[index] = newSubEpisodeInfo
        }

        // Every change to mediaPlaylist is followed by a full rebuild of the player list; without
        // it the player would keep stale URLs and flags.
        updatePlayerPlaylist()
    }


    //更新播放器播放列表
    fun updatePlayerPlaylist() {

        // Builds one SongInfo per entry in playlist order, using the episode id as the song id
        // that the stage handlers later search for.
        val list = ArrayList<SongInfo>()
        for (mediaSubEpisodeInfo in mediaPlaylist) {
            list.add(
                SongInfo(
                    mediaSubEpisodeInfo.id,
                    mediaSubEpisodeInfo.audioUrl,
                    mediaSubEpisodeInfo.isLast,
                    mediaSubEpisodeInfo.name,
                    albumCover = mediaSubEpisodeInfo.mediaImageUrl,
                    duration = mediaSubEpisodeInfo.duration,
                )
            )
        }
        StarrySky.with().updatePlayList(list)

    }

    private fun updateMediaPlayRecord(mediaPlayRecordEntity: MediaPlayRecordEntity) {
        // Record writes run on the IO dispatcher, off the player callback thread.
        GlobalScope.launch(Dispatchers.IO) {
            updateMediaPlayRecordBody(mediaPlayRecordEntity)
        }
    }

    var currentIsUpdating = false

    private fun uploadUserPlayHistory() {

        // playTime is copied before the coroutine starts because the PAUSE and PLAYING handlers
        // reset it right after this call.
        val currentPlayTime = playTime
        // Returns without uploading when no current episode has been set yet.
        val activeMediaSubEpisodeInfo = currentPlayMediaSubEpisodeInfo.value ?: return
        // Uses the smaller of position and duration, converted to whole seconds; e.g. position
        // 125,400 ms with duration 300,000 ms sends 125.
        val progress =
            (if (StarrySky.with().getPlayingPosition() < StarrySky.with().getDuration()) {
                StarrySky.with().getPlayingPosition()
            } else {
                StarrySky.with().getDuration()
            }) / 1000

        GlobalScope.launch(Dispatchers.IO) {
            uploadUserPlayHistoryBody(
                activeMediaSubEpisodeInfo,
                progress,
                currentPlayTime
            )
        }
    }

    //播放下一部媒资
    fun playNextSeries(mediaId: String, position: Int, subEpisodeId: String = "") {
        // The parameters are passed on in a different order: the episode id goes before the
        // position.
        GlobalScope.launch(Dispatchers.IO) {
            playNextSeriesBody(mediaId, subEpisodeId, position)
        }
    }

    fun closeNotification() {
        // Any Exception thrown while closing the notification or releasing the session is caught
        // and dropped, so callers never see it.
        try {
            StarrySky.closeNotification()
            StarrySky.with().releaseSession()
        } catch (e: Exception) {

        }
    }

    fun openNotification() {
        // The session manager is refreshed before the notification is shown again; failures are
        // caught and ignored, as in closeNotification.
        try {
            StarrySky.with().updateSessionManager()
            StarrySky.openNotification()
        } catch (e: Exception) {

        }
    }
}
