/*
 * Keeps a process-wide registry of playback listeners, keyed by a caller-chosen string and held
 * weakly, and delivers status and progress events to each live listener on the UI thread. A second
 * registration under the same key replaces the first. Both notify methods walk the synchronized
 * map and drop entries whose listener has been garbage-collected.
 */
package com.zennefen.media.helper

import com.blankj.utilcode.util.ThreadUtils
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Collections

/**
 *audio 主动回调
 */
object MusicListenerHelper {
    private val TAG = "MusicListenerHelper"

    //音乐播放监听器:使用WeakReference<MusicStatusListener>持有监听者，不阻止其被回收
    private val musicListeners: MutableMap<String, WeakReference<MusicStatusListener>> =
        Collections.synchronizedMap(mutableMapOf<String, WeakReference<MusicStatusListener>>())

    /**
     * 通知音频状态改变
     */
    fun startMusicListenerCallback(status: Int, extraParam: Any? = null) {
        // Callbacks run on the UI thread whatever thread calls this, so listeners may touch views
        // directly.
        ThreadUtils.runOnUiThread {
            val iterator = musicListeners.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.get() == null) {
                    Timber.tag(TAG).d("开始执行音乐播放状态回调，对象类为空---> %s", entry.key)
                    // Removing through the iterator instead of the map avoids a
                    // ConcurrentModificationException in this loop.
                    iterator.remove() // 安全删除/移除
                } else {
                    Timber.tag(TAG).d("开始执行音乐播放状态回调，对象类为---> ${entry.key}  状态为$status")
                    // get() is read again here, and the safe call skips a listener collected after
                    // the null check instead of throwing.
                    entry.value.get()?.onMusicStatusChange(status, extraParam)
                }
            }
        }
    }

    /**
     * 进度改变
     */
    fun changeProgress(currentProgressMs: Long, totalDurationMs: Long) {
        ThreadUtils.runOnUiThread {
            //遍历监听器列表，通知进度改变
            val iterator = musicListeners.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.get() == null) {
                    // Progress updates also prune dead entries, so they are cleared even when no
                    // status change is sent.
                    iterator.remove() // 安全删除/移除
                } else {
                    entry.value.get()?.onProgressChange(currentProgressMs, totalDurationMs)
                }
            }
        }
    }

    /**
     * 添加音频监听
     */
    fun registerMusicListener(className: String, mMusicStatusListener: MusicStatusListener) {
        // The reference is weak, so the registering object must stay strongly reachable elsewhere
        // or its callbacks silently stop.
        musicListeners[className] = WeakReference(mMusicStatusListener)
        Timber.tag(TAG).d("添加音乐播放监听器，对象类为---> $className")
    }

    /**
     * 删除音频接口监听
     */
    fun unRegisterMusicListener(className: String) {
        musicListeners.remove(className)
        Timber.tag(TAG).d("移除音乐播放监听器，对象类为---> $className")
    }

    /**
     * Removes live entries too, unlike the pruning in the notify methods.
     */
    fun clearRegisterMusicListeners() {
        musicListeners.clear()
        Timber.tag(TAG).d("清空所有音乐播放监听器")
    }

    interface MusicStatusListener {
        fun onMusicStatusChange(status: Int, extraParam: Any? = null)
        fun onProgressChange(currentProgressMs: Long, totalDurationMs: Long)
    }
}
