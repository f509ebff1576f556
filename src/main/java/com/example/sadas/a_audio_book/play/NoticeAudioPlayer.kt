/*
 * Plays a short bundled notice sound on its own StarrySky player and calls back when it ends. Each
 * request posts to the main thread, releases any earlier player, builds a new one with caching on,
 * notifications off and the media queue skipped, adds a stage listener, then starts the asset
 * picked by notice type. The listener takes an IDLE stage that is not a stop as the end; if that
 * comes within a second of playTime, it replays after 100 ms instead of calling back.
 */
package com.example.sadas.a_audio_book.play

import android.os.Handler
import android.os.Looper
import com.example.sadas.utils.LogHelper
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySkyPlayer
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.manager.PlaybackStage

object NoticeAudioPlayer {
    private var player: PlayerControl? = null

    /**
     * 播放提示音
     * 0: 试读结束
     * 1: 全部播放完毕 / 有声书正在更新
     * 3: 任务完成获得金币
     * 其他: 新通知
     */
    fun startPlayNoticeAudio(noticeType: Int, onNoticeEnd: () -> Unit) {
        LogHelper.e("startPlayNoticeAudio")
        Handler(Looper.getMainLooper()).post {
            // release() sets player to null, so the branch below always builds a fresh player.
            release()
            if(player == null){
                val starrySkyPlayer = StarrySkyPlayer(false).apply {
                    setOpenCache(true)
                    setNotificationSwitch(false)
                }
                player = starrySkyPlayer.with().apply {
                    skipMediaQueue(true)
                }
            }
            player?.addPlayerEventListener(object : OnPlayerEventListener{

                override fun onPlaybackStageChange(stage: PlaybackStage) {
                    if(stage.stage == PlaybackStage.IDLE && stage.isStop.not()){
                        LogHelper.i("NoticeAudioPlayer", "noticeType: $noticeType 提示完毕")
                        // 开始播放后1秒内就结束，视为未正常播放，稍后重播
                        if(System.currentTimeMillis() - playTime <1000){
                            Handler(Looper.getMainLooper()).postDelayed({
                                playNotice(noticeType)
                            }, 100)
                        }else{
                            onNoticeEnd.invoke()
                        }
                    }
                }

            }, "NoticePlayerEventListener")
            playNotice(noticeType)
        }
    }

    private fun playNotice(noticeType: Int){
        when(noticeType){
            0 ->{
                player?.playMusicByUrl("asset:///audio/free_part_end_notice.MP3")
            }
            1 ->{
                playTime = System.currentTimeMillis()
                if(PlayManager.currentIsUpdating){
                    player?.playMusicByUrl("asset:///audio/media_is_updating_notice.MP3")
                }else {
                    player?.playMusicByUrl("asset:///audio/all_media_end_notice.MP3")
                }
            }
            3 ->{
                player?.playMusicByUrl("asset:///audio/task_complete_get_gold.mp3")
            }
            else ->{
                player?.playMusicByUrl("asset:///audio/new_notice_female.MP3")
            }
        }
    }

    /**
     * Start time in milliseconds of the last type 1 notice, 0 until one plays.
     */
    var playTime = 0L

    /**
     * Returns false when no player exists.
     */
    fun isPlaying() = player?.isPlaying()  ?: false

    fun release(){
        player?.pauseMusic()
        player?.stopMusic()
        player?.removeProgressListener("NoticePlayerEventListener")
        player?.clearPlayerEventListener()
        player?.clearPlayList()
        player?.release()
        // Nulling forces the next request to build a new player.
        player = null
    }
}
