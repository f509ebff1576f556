// Stand-in for StarrySky's PlayerControl (com.lzx.starrysky.control): play list, interceptors, stages, progress and
// timed stop, playing through media3 ExoPlayer on the main looper.
package com.lzx.starrysky.control

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.OnTimeOffRemainTimeListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyPlayer
import com.lzx.starrysky.intercept.InterceptCallback
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.playback.ExoPlayback
import com.lzx.starrysky.utils.md5

/** 100: in order, 200: one song; [isLoop] repeats the one song. */
class RepeatMode(val repeatMode: Int, val isLoop: Boolean)

class PlayerControl internal constructor(private val cfg: StarrySkyPlayer) : Player.Listener {
    private val h = Handler(Looper.getMainLooper())
    private var exo: ExoPlayer? = null
    private val playList = ArrayList<SongInfo>()
    private var index = -1
    private var current: SongInfo? = null
    private var lastStage = ""
    private var repeat = RepeatMode(100, false)
    private var skipQueue = false
    private val events = LinkedHashMap<String, OnPlayerEventListener>()
    private val progress = LinkedHashMap<String, OnPlayProgressListener>()
    private var timeOff: OnTimeOffRemainTimeListener? = null
    private var timerEnd = 0L
    private var timerPause = true
    private var timerFinishSong = false
    private var stopAtEnd = false

    private val tick = object : Runnable {
        override fun run() {
            val p = exo ?: return
            if (!p.isPlaying) return
            progress.values.toList().forEach { it.onPlayProgress(p.currentPosition, getDuration()) }
            h.postDelayed(this, 100)
        }
    }

    private val timer = object : Runnable {
        override fun run() {
            val left = timerEnd - SystemClock.elapsedRealtime()
            if (left > 0) {
                timeOff?.onRemainTime(left, false)
                h.postDelayed(this, 1000)
                return
            }
            timeOff?.onRemainTime(0, true)
            if (timerFinishSong && isPlaying()) stopAtEnd = true else if (timerPause) pauseMusic() else stopMusic()
        }
    }

    private fun ui(f: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) f() else h.post(f)
    }

    private fun player() = exo ?: ExoPlayer.Builder(StarrySky.context)
        .setLooper(Looper.getMainLooper())
        .setMediaSourceFactory(DefaultMediaSourceFactory(StarrySky.dataSourceFactory(cfg)))
        .build().also { it.addListener(this); exo = it }

    private fun emit(stage: String, err: String? = null, stop: Boolean = false, song: SongInfo? = current) {
        lastStage = stage
        val s = PlaybackStage().also { it.stage = stage; it.songInfo = song; it.errorMsg = err; it.isStop = stop }
        events.values.toList().forEach { it.onPlaybackStageChange(s) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) = update()

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = update()

    override fun onPlayerError(error: PlaybackException) {
        h.removeCallbacks(tick)
        emit(PlaybackStage.ERROR, listOfNotNull(error.message, error.cause?.message).joinToString(": "))
    }

    private fun update() {
        val p = exo ?: return
        val s = when (p.playbackState) {
            Player.STATE_BUFFERING -> PlaybackStage.BUFFERING
            Player.STATE_READY -> if (p.playWhenReady) PlaybackStage.PLAYING else PlaybackStage.PAUSE
            Player.STATE_ENDED -> PlaybackStage.IDLE
            else -> return
        }
        if (s == lastStage) return
        if (s == PlaybackStage.IDLE) return onEnded()
        emit(s)
        h.removeCallbacks(tick)
        if (s == PlaybackStage.PLAYING) h.post(tick)
    }

    private fun onEnded() {
        emit(PlaybackStage.IDLE)
        if (stopAtEnd) {
            stopAtEnd = false
        } else if (repeat.repeatMode == 200 && repeat.isLoop) {
            exo?.seekTo(0)
        } else if (repeat.repeatMode != 200 && index in 0 until playList.size - 1) {
            playAt(index + 1, true)
        }
    }

    private fun playAt(i: Int, auto: Boolean, play: Boolean = true) {
        val song = playList.getOrNull(i) ?: return
        index = i
        intercept(song, auto, play, 0)
    }

    private fun intercept(song: SongInfo, auto: Boolean, play: Boolean, from: Int) {
        val next = StarrySky.interceptors.getOrNull(from)
        if (!cfg.useInterceptors || next == null) return load(song, play)
        next.process(song, object : InterceptCallback {
            override fun onNext(songInfo: SongInfo?) {
                if (songInfo == null) onInterrupt("songInfo is null") else ui { intercept(songInfo, auto, play, from + 1) }
            }

            override fun onInterrupt(msg: String?) = ui { emit(PlaybackStage.ERROR, msg, song = song) }
        }, auto)
    }

    private fun load(song: SongInfo, play: Boolean) {
        val p = player()
        if (current?.songId == song.songId && current?.songUrl == song.songUrl && p.playbackState != Player.STATE_IDLE) {
            if (p.playbackState == Player.STATE_ENDED) p.seekTo(0)
        } else {
            current = song
            emit(PlaybackStage.SWITCH)
            p.setMediaItem(MediaItem.fromUri(song.songUrl))
            p.prepare()
        }
        p.playWhenReady = play
    }

    fun playMusicById(songId: String, isAutoSwitch: Boolean = false) = ui {
        playAt(playList.indexOfFirst { it.songId == songId }, isAutoSwitch)
    }

    fun prepareById(songId: String) = ui { playAt(playList.indexOfFirst { it.songId == songId }, false, false) }

    fun playMusicByUrl(url: String) = ui {
        val song = SongInfo(url.md5(), url)
        if (!skipQueue) {
            playList.add(song)
            index = playList.lastIndex
        }
        intercept(song, false, true, 0)
    }

    fun skipMediaQueue(skip: Boolean) { skipQueue = skip }

    fun updatePlayList(list: List<SongInfo>) = ui {
        playList.clear()
        playList.addAll(list)
        updateCurrIndex()
    }

    fun clearPlayList() = ui {
        playList.clear()
        index = -1
    }

    /** Points the list index back at the song being played. */
    fun updateCurrIndex() = ui { index = playList.indexOfFirst { it.songId == current?.songId } }

    fun pauseMusic() = ui { exo?.pause() }

    fun restoreMusic() = ui {
        val p = exo ?: return@ui
        if (p.playbackState == Player.STATE_IDLE) p.prepare()
        if (p.playbackState == Player.STATE_ENDED) {
            p.seekTo(ExoPlayback.needSeekToProgress.coerceAtLeast(0))
            ExoPlayback.needSeekToProgress = -1
        }
        p.play()
    }

    fun stopMusic() = ui {
        val p = exo ?: return@ui
        h.removeCallbacks(tick)
        p.stop()
        if (current != null) emit(PlaybackStage.IDLE, stop = true)
    }

    /** A finished song stays at its end: the seek waits in [ExoPlayback.needSeekToProgress] for [restoreMusic]. */
    fun seekTo(pos: Long, isPlayWhenPaused: Boolean = true) = ui {
        val p = exo ?: return@ui
        if (p.playbackState == Player.STATE_ENDED) return@ui
        p.seekTo(pos)
        if (isPlayWhenPaused) p.play()
    }

    fun skipToNext() = ui {
        if (index in 0 until playList.size - 1) playAt(index + 1, false)
        else emit(PlaybackStage.IDLE, "invalidSkipToNext")
    }

    fun skipToPrevious() = ui { if (index > 0) playAt(index - 1, false) }

    /** Speed: [multiple] itself, or times the current speed when [refer]. */
    fun onDerailleur(refer: Boolean, multiple: Float) = ui {
        val p = player()
        p.setPlaybackSpeed(if (refer) p.playbackParameters.speed * multiple else multiple)
    }

    fun getRepeatMode() = repeat

    fun setRepeatMode(repeatMode: Int, isLoop: Boolean) { repeat = RepeatMode(repeatMode, isLoop) }

    /** Stops (or pauses) after [time] ms, or at the end of the song then playing when [finishCurrSong]; 0 cancels. */
    fun stopByTimedOff(time: Long, isPause: Boolean, finishCurrSong: Boolean) = ui {
        h.removeCallbacks(timer)
        stopAtEnd = false
        if (time <= 0) return@ui
        timerEnd = SystemClock.elapsedRealtime() + time
        timerPause = isPause
        timerFinishSong = finishCurrSong
        h.post(timer)
    }

    fun getNowPlayingSongId() = current?.songId.orEmpty()

    fun getPlayingPosition() = exo?.currentPosition ?: 0L

    fun getDuration(): Long = exo?.duration?.takeIf { it != C.TIME_UNSET } ?: current?.duration?.coerceAtLeast(0) ?: 0L

    fun isPlaying() = exo?.isPlaying == true

    fun addPlayerEventListener(listener: OnPlayerEventListener, tag: String) { events[tag] = listener }

    fun clearPlayerEventListener() = events.clear()

    fun setOnPlayProgressListener(listener: OnPlayProgressListener, tag: String) { progress[tag] = listener }

    fun removeProgressListener(tag: String) { progress.remove(tag) }

    fun setOnTimeOffRemainTimeListener(listener: OnTimeOffRemainTimeListener) { timeOff = listener }

    /** The stand-in keeps no media session, so these two have nothing to do. */
    fun releaseSession() {}

    fun updateSessionManager() {}

    fun release() = ui {
        h.removeCallbacks(tick)
        h.removeCallbacks(timer)
        exo?.release()
        exo = null
        current = null
        lastStage = ""
    }
}
