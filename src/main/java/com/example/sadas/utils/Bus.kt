/*
 * Wraps LiveEventBus so events are posted and observed by a string channel plus a payload type.
 * The reified inline functions take the type from the call site, and the Class-taking ones serve
 * callers without a reified type. Observers given a LifecycleOwner follow its lifecycle, while
 * Forever observers stay registered until removed. Sticky variants also deliver the value posted
 * before subscribing. with, bus, getLiveEventBus and send are plain aliases.
 */
package com.example.sadas.utils

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object Bus {

    inline fun <reified T : Any?> post(channel: String, value: T) {
        LiveEventBus.get(channel, T::class.java).post(value)
    }

    fun <T : Any?> post(channel: String, value: T, clazz: Class<T>) {
        LiveEventBus.get(channel, clazz).post(value)
    }

    inline fun <reified T : Any?> observe(
        channel: String,
        owner: LifecycleOwner,
        crossinline observer: (T) -> Unit
    ) {
        LiveEventBus.get(channel, T::class.java)
            .observe(owner, androidx.lifecycle.Observer { observer(it as T) })
    }

    inline fun <reified T : Any?> observeForever(
        channel: String,
        crossinline observer: (T) -> Unit
    ) {
        LiveEventBus.get(channel, T::class.java)
            .observeForever(androidx.lifecycle.Observer { observer(it as T) })
    }

    inline fun <reified T : Any?> observeSticky(
        channel: String,
        owner: LifecycleOwner,
        crossinline observer: (T) -> Unit
    ) {
        LiveEventBus.get(channel, T::class.java)
            .observeSticky(owner, androidx.lifecycle.Observer { observer(it as T) })
    }

    inline fun <reified T : Any?> observeStickyForever(
        channel: String,
        crossinline observer: (T) -> Unit
    ) {
        LiveEventBus.get(channel, T::class.java)
            .observeStickyForever(androidx.lifecycle.Observer { observer(it as T) })
    }


    const val UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE = "update_choose_chapter_download_node"
    const val UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE = "update_audio_downloading_second_page_download_node"

    /**
     * Returns the raw Observable for callers who need operations these helpers do not wrap.
     */
    inline fun <reified T : Any?> with(channel: String): Observable<T> = LiveEventBus.get(channel, T::class.java)

    inline fun <reified T : Any?> bus(channel: String): Observable<T> = with(channel)

    inline fun <reified T : Any?> getLiveEventBus(channel: String): Observable<T> = with(channel)

    inline fun <reified T : Any?> send(channel: String, value: T) = post(channel, value)

    /**
     * This resolves to the reified post with T = Boolean.
     */
    fun postBooleanEvent(channel: String, value: Boolean) = post(channel, value)

    /**
     * A non-reified form for callers holding a Class object. It observes with the owner's
     * lifecycle like the reified observe.
     */
    fun <T : Any?> observe(channel: String, clazz: Class<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        LiveEventBus.get(channel, clazz).observe(owner) { observer(it) }
    }
}
