/*
 * Every method resolves a LiveEventBus channel by name and value class, then posts to it or
 * observes it for a lifecycle owner; reified overloads take the class from T, while get and the
 * four-argument observe take it as a parameter.
 */
package com.lanbetix.common.zennefen.utils

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/*基础库事件总线 基于LiveEventBus*/
object Bus {

    inline fun <reified T : Any?> with(channel: String): Observable<T> = LiveEventBus.get(channel, T::class.java)

    /**
     * Delegates to observe with the same arguments; only the name differs.
     */
    inline fun <reified T : Any?> with(channel: String, owner: LifecycleOwner, crossinline observer: (T) -> Unit) =
        observe(channel, owner, observer)

    /**
     * This and receive return the same Observable as with(channel).
     */
    inline fun <reified T : Any?> liveEventBus(channel: String): Observable<T> = with(channel)

    inline fun <reified T : Any?> receive(channel: String): Observable<T> = with(channel)

    fun <T : Any?> get(channel: String, clazz: Class<T>): Observable<T> = LiveEventBus.get(channel, clazz)

    inline fun <reified T : Any?> post(channel: String, value: T) {
        LiveEventBus.get(channel, T::class.java).post(value)
    }

    inline fun <reified T : Any?> observe(channel: String, owner: LifecycleOwner, crossinline observer: (T) -> Unit) {
        // The lambda adapts the Kotlin function to the library's observer interface.
        LiveEventBus.get(channel, T::class.java).observe(owner) { observer(it) }
    }

    /**
     * Owner-first argument order; otherwise identical to observe(channel, owner, observer).
     */
    inline fun <reified T : Any?> observe(owner: LifecycleOwner, channel: String, crossinline observer: (T) -> Unit) =
        observe(channel, owner, observer)

    fun <T : Any?> observe(channel: String, clazz: Class<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        LiveEventBus.get(channel, clazz).observe(owner) { observer(it) }
    }

    // 非粘性 普通观察 页面不可见时也会收到
    inline fun <reified T : Any?> observeNormal(owner: LifecycleOwner, channel: String, crossinline observer: (T) -> Unit) {
        LiveEventBus.get(channel, T::class.java).observe(owner) { observer(it) }
    }
}
