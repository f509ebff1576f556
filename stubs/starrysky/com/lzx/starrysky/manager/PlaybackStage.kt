// Stand-in for StarrySky's PlaybackStage (com.lzx.starrysky.manager): one stage report.
package com.lzx.starrysky.manager

import com.lzx.starrysky.SongInfo

class PlaybackStage {
    var stage: String = IDLE
    var songInfo: SongInfo? = null
    var errorMsg: String? = null
    var isStop = false

    companion object {
        const val IDLE = "IDLE"
        const val PLAYING = "PLAYING"
        const val PAUSE = "PAUSE"
        const val BUFFERING = "BUFFERING"
        const val SWITCH = "SWITCH"
        const val ERROR = "ERROR"
    }
}
