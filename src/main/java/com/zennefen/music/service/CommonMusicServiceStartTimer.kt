package com.zennefen.music.service

import com.zennefen.music.manager.MediaManager
import com.lanbetix.common.zennefen.utils.MMKVUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Counts the stored timer down once per second while the timer switch is on,
 * then pauses playback if the countdown reached zero and resets the timer.
 */
suspend fun CommonMusicService.runTimerCountdown() {
    // A negative stored value is treated as zero, so no countdown runs.
    var totalTime = MMKVUtil.getMmkv().decodeInt("music_timer", 0).let {
        if (it < 0) 0
        else it
    }
    // Re-checks the switch every second so turning it off stops the countdown within one tick; the
    // remaining time stays stored until the reset below.
    while (totalTime > 0 && MMKVUtil.getMmkv().decodeBool("music_timer_switch", false)) {
        delay(1000)
        totalTime--
        MMKVUtil.put("music_timer", totalTime)
        Timber.tag("CommonMusicService").d("倒计时 totalTime=$totalTime")
    }

    withContext(Dispatchers.Main) {
        Timber.tag("CommonMusicService").d("倒计时結束 totalTime=$totalTime")
        // Re-reads the stored value instead of trusting totalTime, so playback pauses only when
        // the countdown truly ran out, not when the switch was turned off early.
        if (MMKVUtil.getMmkv().decodeInt("music_timer", 0) == 0) {
            MediaManager.pause()
        }
        MMKVUtil.put("music_timer", 0)
        MMKVUtil.put("music_timer_switch", false)
    }
}
