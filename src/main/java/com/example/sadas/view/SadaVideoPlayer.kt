/*
 * Wraps a GSYVideoView so that a host can drive playback with start and pause and react through
 * nullable callbacks. Every state change goes through setStateAndUi, which stores the state and
 * fires the matching callback. Entering the playing state schedules the poster to hide after 300
 * ms and starts a loop that reports the position every 100 ms; any later state change or release
 * stops that loop. Playback goes through the shared GSYVideoManager singleton.
 */
package com.example.sadas.view

import android.content.Context
import android.util.AttributeSet
import com.example.sadas.R
import com.example.sadas.utils.LogHelper
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class SadaVideoPlayer(context: Context, attrs: AttributeSet) : GSYVideoView(context, attrs) {

    /**
     * Callbacks are fired from setStateAndUi; any may be null, and then that state change is not
     * reported.
     */
    var onVideoComplete: (() -> Unit)? = null
    var onVideoStart: (() -> Unit)? = null
    var onVideoBuffering: (() -> Unit)? = null
    var onVideoPause: (() -> Unit)? = null
    var onVideoError: (() -> Unit)? = null
    var onProgressUpdate: ((position: Long) -> Unit)? = null

    /**
     * Called with true when the poster should show (normal, completed, error) and with false 300
     * ms after playback starts.
     */
    var onVideoPosterVisible: ((Boolean) -> Unit)? = null
    private val videoPosterHideRun = Runnable {
        onVideoPosterVisible?.invoke(false)
    }

    /**
     * Reposts itself every 100 ms. setStateAndUi removes it before every state change, so at most
     * one loop runs and it only lives on while in state 2.
     */
    private val progressUpdateRunnable = object : Runnable {
        override fun run() {
            onProgressUpdate?.invoke(currentPositionWhenPlaying)
            postDelayed(this, 100)
        }
    }

    override fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        // Returns false without touching the player for a null or empty URL, or when URL, cache
        // flag and title all match the current ones, so repeated calls don't restart the video.
        if (url.isNullOrEmpty() || (mUrl == url && mCache == cacheWithPlay && mTitle == title)) {
            return false
        }
        return super.setUp(url, cacheWithPlay, title)
    }

    fun start() {
        when(mCurrentState) {
            // Resuming from pause goes through the manager directly instead of preparing the video
            // again.
            5 -> {
                // 状态暂停时 播放
                gsyVideoManager.start()
                setStateAndUi(2)
            }
            2 -> {
                // 状态为播放时，直接播放，无操作

            }
            else -> {
                // 其它状态播放
                startPlayLogic()
            }
        }
    }

    fun pause() {
        // 2: playing, 3: buffering, 5: paused
        if (mCurrentState == 2 && gsyVideoManager.isPlaying
            || mCurrentState == 3
        ) {
            gsyVideoManager.pause()
            setStateAndUi(5)
        }
    }

    override fun release() {
        super.release()
        // Resets to state 0 so the poster shows again; the removes that follow also cancel a
        // poster hide that state 0 leaves queued.
        setStateAndUi(0)
        removeCallbacks(progressUpdateRunnable)
        removeCallbacks(videoPosterHideRun)
    }

    override fun setStateAndUi(state: Int) {
        removeCallbacks(progressUpdateRunnable)
        mCurrentState = state
        print("state: $state")
        when (state) {
            // normal
            0 -> {
                onVideoPosterVisible?.invoke(true)
            }
            // playing
            2 -> {
                postDelayed(videoPosterHideRun, 300)
                onVideoStart?.invoke()
                post(progressUpdateRunnable)
            }
            // completed
            6 -> {
                onVideoComplete?.invoke()
                onVideoPosterVisible?.invoke(true)
            }
            // paused
            5 -> {
                onVideoPause?.invoke()
            }
            // error
            7 -> {
                // Cancels a pending hide so the poster shown below is not hidden 300 ms after a
                // failed start.
                removeCallbacks(videoPosterHideRun)
                onVideoPosterVisible?.invoke(true)
                onVideoError?.invoke()
            }
            // buffering
            3 -> {
                onVideoBuffering?.invoke()
            }
        }

    }

    override fun onBufferingUpdate(percent: Int) {

    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        LogHelper.e("SadaVideoPlayer", "what: $what extra: $extra")
    }

    override fun setSmallVideoTextureView() {

    }

    override fun onInfo(what: Int, extra: Int) {

    }

    override fun backFromFull(context: Context): Boolean {
        return GSYVideoManager.backFromWindowFull(context)
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        return GSYVideoManager.instance()
    }

    override fun onBackFullscreen() {}

    override fun releaseVideos() {
        GSYVideoManager.releaseAllVideos()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_sada_video_player
    }


    override fun startPlayLogic() {
        prepareVideo()
    }
}
