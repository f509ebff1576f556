// Stand-in for StarrySky's interceptor chain types (com.lzx.starrysky.intercept).
package com.lzx.starrysky.intercept

import com.lzx.starrysky.SongInfo

interface InterceptCallback {
    fun onNext(songInfo: SongInfo?)
    fun onInterrupt(msg: String?)
}

abstract class StarrySkyInterceptor {
    abstract fun process(songInfo: SongInfo?, callback: InterceptCallback, isAutoSwitch: Boolean)
    abstract fun getTag(): String
}
