/*
 * Declares the contract for ad clients that load splash, interstitial, reward video, flow and
 * banner ads, each reporting through a listener and returning a Boolean. Subclasses can use
 * doTaskInTime to run an InTimeTask under a deadline: the task gets a finish callback that cancels
 * the pending timeout, and the timeout itself runs on the main thread.
 */
package com.example.sadas.a_ttadv.request

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.example.sadas.utils.LogHelper

abstract class AdClient {

    abstract fun loadSplashAd(
        context: Context,
        adId: String,
        container: ViewGroup?,
        adStateListener: AdStateListener
    ): Boolean

    abstract fun loadInterstitialAd(
        context: Activity,
        adId: String,
        adStateListener: AdStateListener
    ): Boolean

    abstract fun loadRewardVideoAd(
        context: Activity,
        adId: String,
        adStateListener: RewardVideoAdStateListener
    ): Boolean

    abstract fun loadFlowAd(
        context: Activity,
        adId: String,
        container: ViewGroup?,
        adStateListener: AdStateListener
    ): Boolean

    abstract fun loadBannerAd(
        context: Activity,
        adId: String,
        container: ViewGroup?,
        adStateListener: AdStateListener
    ): Boolean

    abstract class InTimeTask {
        /**
         * Set to true by doTaskInTime just before taskTimeOut is called.
         */
        var timeout = false

        abstract fun doTask(taskFinish: () -> Unit)

        abstract fun taskTimeOut()
    }

    protected fun doTaskInTime(doTimeOutTime: Long, task: InTimeTask) {
        val mainHandler = Handler(Looper.getMainLooper())
        val timeOutRun = Runnable {
            LogHelper.d("AdClient", "广告加载超时")
            task.timeout = true
            task.taskTimeOut()
        }
        // Starts the task before the timeout is posted; the finish callback only removes this
        // timeout runnable from the main handler.
        task.doTask {
            mainHandler.removeCallbacks(timeOutRun)
        }
        mainHandler.postDelayed(timeOutRun, doTimeOutTime)
    }
}
