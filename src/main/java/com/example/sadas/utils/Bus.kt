package com.example.sadas.utils

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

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

}
