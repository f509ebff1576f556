/*
 * Counts listening time in 100 ms ticks on one background scheduler thread and reports to the
 * server each time a minute of ticks builds up. Network helpers run the request on the IO
 * dispatcher and call back on the main thread. When a report comes back with isSend, a notice
 * sound plays, the running total resets and the points are posted on the event bus. Once
 * releaseListenCountTime shuts the executor down, later starts do nothing.
 */
package com.example.sadas.ui.task

import com.example.sadas.a_audio_book.play.NoticeAudioPlayer
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.TaskCurNodeInfo
import com.example.sadas.api.domain.TaskResultInfo
import com.example.sadas.utils.TASK_LISTEN_STORY_GET_GOLD
import com.example.sadas.utils.getSpValue
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * DESC   任务公共领域的Api Helper
 */
object TaskCommonApiHelper {
    /**
     * At 100 ms per tick, a report fires after 600 ticks.
     */
    private const val REPORT_TIME_INTERVAL = 60 * 1000L
    private const val PROGRESS_UPDATE_INITIAL_INTERVAL = 100L
    private const val PROGRESS_UPDATE_INTERVAL = 100L

    /**
     * A single thread runs the ticks one after another, so a tick never overlaps the next one.
     */
    private val mExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var mScheduleFuture: ScheduledFuture<*>? = null

    private var totalPlayTime = 0L
    private var curPlayTime = 0L

    /**
     *  打点
     */
    fun doReportTime(type: Int, success: (info: TaskResultInfo) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = RetrofitClient.API_SERVICE.doReportTime(type).apiData()
                withContext(Dispatchers.Main){
                    success(data)
                }
            } catch (e: Exception) {
                // Any failure is dropped and success is never called.
                return@launch
            }
        }
    }

    /**
     * 获取任务当前节点
     */
    fun getNextNodeInfoByType(type: Int, success: (info: TaskCurNodeInfo) -> Unit, error: (e: Exception) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = RetrofitClient.API_SERVICE.getCurNodeTimeByType(type).apiData()
                withContext(Dispatchers.Main){
                    success(data)
                }
            } catch (e: Exception) {
                // The exception reaches the caller on the main thread.
                withContext(Dispatchers.Main){
                    error(e)
                }
            }
        }
    }

    /**
     * 开始统计听书时长
     */
    fun startToAccumulateListenPlayTime() {
        // Cancelling the old task first keeps two timers from counting the same time twice.
        stopToAccumulateListenPlayTime()
        // A shut-down executor would reject the schedule call.
        if (mExecutorService.isShutdown) return

        mScheduleFuture = mExecutorService.scheduleWithFixedDelay({
            // Each tick adds the 100 ms PROGRESS_UPDATE_INTERVAL; with a fixed delay, task run time
            // is not counted, so the sum can trail wall-clock time.
            totalPlayTime += PROGRESS_UPDATE_INTERVAL
            curPlayTime += PROGRESS_UPDATE_INTERVAL

            if (curPlayTime >= REPORT_TIME_INTERVAL) {
                // Only the per-report counter restarts; totalPlayTime keeps growing until a report
                // returns isSend.
                curPlayTime = 0L

                // The callback runs later on the main thread, while ticks go on in the background.
                doReportTime(4) {
                    if(it.isSend){
                        playListenTaskCompleteNoticeAudio()

                        totalPlayTime = 0L
                        LiveEventBus.get(TASK_LISTEN_STORY_GET_GOLD, Int::class.javaObjectType)
                                .post(it.points)
                    }
                }
            }
        },
                PROGRESS_UPDATE_INITIAL_INTERVAL, PROGRESS_UPDATE_INTERVAL, TimeUnit.MILLISECONDS)
    }

    /**
     *  获取当前听书节点时长
     */
    val curListenNodePlayTime: Long
        get() = totalPlayTime

    private fun playListenTaskCompleteNoticeAudio() {
        if(!NoticeAudioPlayer.isPlaying()
            && getSpValue("task_completion_tip_switch", true)){
            // Story playback pauses for the notice and resumes in its completion callback.
            PlayManager.pause()
            NoticeAudioPlayer.startPlayNoticeAudio(3){
                PlayManager.restorePlay()
            }
        }
    }

    /**
     * 重置统计时长
     */
    fun resetListenPlayTime() {
        totalPlayTime = 0L
        curPlayTime = 0L
    }

    /**
     * 停止统计听书时长(只停止计时)
     */
    fun stopToAccumulateListenPlayTime() {
        // cancel(false) lets a running tick finish, and both counters keep their values.
        mScheduleFuture?.cancel(false)
    }

    /**
     * 释放听书计时
     */
    fun releaseListenCountTime() {
        stopToAccumulateListenPlayTime()
        mExecutorService.shutdown()
    }
}
