/*
 * Receives system broadcasts. When the screen turns off, it opens the lock-screen player if the
 * saved lock_play_style setting is 1 and MediaManager has a current song. Screen-on only logs a
 * message, and the connectivity action is matched but does nothing.
 */
package com.zennefen.music.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.player.LockScreenPlayerActivity
import com.lanbetix.common.zennefen.utils.MMKVUtil
import timber.log.Timber

class AppBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        when (intent.action) {

            Intent.ACTION_SCREEN_ON -> { //对应手机亮屏监听
                Timber.d("手机锁屏监听ON")
            }

            Intent.ACTION_SCREEN_OFF -> { //对应手机锁屏监听
                // A missing key reads as 0, so the lock-screen player stays off unless 1 was
                // stored.
                val type = MMKVUtil.mmkv.decodeInt("lock_play_style", 0)
                Timber.d("手机锁屏监听OFF  type=$type")
                if (type == 1) {
                    // 1:锁屏显示
                    if (MediaManager.getCurrentMusic() != null) {
                        LockScreenPlayerActivity.start(context)
                    }
                }
            }

            ConnectivityManager.CONNECTIVITY_ACTION -> {
            }
        }

    }


}
