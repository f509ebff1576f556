// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir): the registered state callbacks, put around a target view.
package com.kingja.loadsir.core

import android.view.View
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(private val callbacks: List<Callback>) {
    class Builder {
        private val callbacks = mutableListOf<Callback>()
        fun addCallback(callback: Callback) = apply { callbacks += callback }
        fun build() = LoadSir(callbacks)
    }

    fun register(target: View?, listener: Callback.OnReloadListener?): LoadService<Any?> = LoadService(target!!, callbacks, listener)
}
