// Stand-in for the fork's ExoPlayback (com.lzx.starrysky.playback): the position a finished song resumes from (-1: none).
package com.lzx.starrysky.playback

object ExoPlayback {
    var needSeekToProgress = -1L
}
