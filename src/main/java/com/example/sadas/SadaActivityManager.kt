/*
 * Keeps an in-memory list of open FragmentActivity instances in the order addActivity registered
 * them, and finishes chosen subsets by their concrete class. Callers pair addActivity with
 * removeActivity. The newest entry counts as the top activity, and the MainActivity lookups return
 * the first match.
 */
package com.example.sadas

import androidx.fragment.app.FragmentActivity
import com.example.sadas.a_audio_book.ui.AudioBookDetailActivity
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.download.ui.ChooseChapterDownloadActivity
import com.example.sadas.download.ui.MyAudioDownloadActivity
import com.example.sadas.download.ui.MyAudioDownloadSecondPageActivity
import com.example.sadas.main.MainActivity
import com.example.sadas.ui.splash.AdvActivity

/**
 * Activity 管理.
 */
object SadaActivityManager {
    /**
     * Insertion order matters here, because the last element is reported as the top activity.
     */
    private val activityList: ArrayList<FragmentActivity> = ArrayList()

    /**
     * 当前 Activity.
     */
    val topActivity: FragmentActivity?
        get() = activityList.lastOrNull()

    fun addActivity(activity: FragmentActivity) {
        activityList.add(activity)
    }

    /**
     * The parameter is nullable so callers can pass an activity that may be missing; if it is not
     * listed, nothing changes.
     */
    fun removeActivity(activity: FragmentActivity?) {
        activityList.remove(activity)
    }

    /**
     * 关闭除 MainActivity 的所有页面.
     */
    fun finishAllActivityExcludeMain() {
        // This only calls finish(), so finished entries stay in the list until removeActivity is
        // called for them.
        activityList.forEach {
            if (it !is MainActivity) {
                it.finish()
            }
        }
    }

    /**
     * 关闭所有下载选择和下载列表页面.
     */
    fun finishAllChooseDownloadAndMyDownloadActivity() {
        activityList.forEach {
            if (it is ChooseChapterDownloadActivity || it is MyAudioDownloadActivity || it is MyAudioDownloadSecondPageActivity) {
                it.finish()
            }
        }
    }

    fun finishPlayAndAudioDetailsActivity() {
        activityList.forEach {
            if (it is PlayActivity || it is AudioBookDetailActivity) {
                it.finish()
            }
        }
    }

    fun isHasAdvActivity(): Boolean {
        return activityList.any { it -> it is AdvActivity }
    }

    /**
     * 关闭所有页面.
     */
    @Synchronized
    fun finishAllActivity() {
        // Unlike the other finish methods, the iterator removes each entry right after finishing
        // it, so the list is empty afterwards.
        with(activityList.iterator()) {
            while (hasNext()) {
                val activity = next()
                activity.finish()
                remove()
            }
        }
        // This runs only when the application holds a mainMusicModule.
        SadaApplication.mainMusicModule?.finishAllMusicActivity()
    }

    fun getMainActivity(): MainActivity? {
        return activityList.firstOrNull { it is MainActivity } as? MainActivity
    }

    /**
     * Both JvmName annotations stop the property getters and the same-named get functions from
     * producing clashing JVM signatures.
     */
    val mainActivity: MainActivity? @JvmName("mainActivityValue") get() = getMainActivity()

    @JvmName("topActivityValue")
    fun getTopActivity() = topActivity

    fun finishAllPlayActivity() {
        activityList.forEach {
            if (it is PlayActivity) {
                it.finish()
            }
        }
    }
}
