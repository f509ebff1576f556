/*
 * Routes app launches, pushes and shares to one of two main screens: MainActivity when
 * isOpenSadaModule reports the main module open, otherwise MainMusicActivity. Each path first
 * passes true or false to switchDefaultOpenModule to match the chosen screen. Push data travels as
 * intent extras: pushIntentHandle writes type, targetId, extra and an ACTION_FROM marker, and
 * goByAction later reads the same keys back and hands them to pushActivityRoute, which picks the
 * destination by type. Shares take the same route, tagged F_SHARE_SADA by checkSadaModuleForShare.
 */
package com.example.sadas.main

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.fragment.app.FragmentActivity
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication.Companion.mainMusicModule
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.ext.openBrowserWithUrl
import com.example.sadas.ui.entry.SadaEntryActivity
import com.example.sadas.ui.media_type.MediaTypeActivity
import com.example.sadas.ui.message_center.MessageCenterActivity
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.vip.VipActivity
import com.zennefen.music.ui.main.MainMusicActivity
import com.zennefen.music.util.SadaUtil.ACTION_FROM
import com.zennefen.music.util.SadaUtil.F_PUSH_MUSIC
import com.zennefen.music.util.SadaUtil.F_PUSH_SADA
import com.zennefen.music.util.SadaUtil.F_SHARE_SADA

object MainHelper {

    private const val TAG = "MainHelper"

    /**
     * Null arguments become empty strings, so the extras never hold null. A type containing
     * "music", such as "music_album", tags the push F_PUSH_MUSIC; any other type, including null,
     * tags it F_PUSH_SADA.
     */
    fun startMainByPush(context: Context, type: String?, targetId: String?, extra: String?) {
        val fType = type ?: ""
        val fTargetId = targetId ?: ""
        val fExtra = extra ?: ""
        val fPushType = if (fType?.contains("music") == true) {
            F_PUSH_MUSIC
        } else {
            F_PUSH_SADA
        }
        if (isOpenSadaModule()) {
            mainMusicModule?.switchDefaultOpenModule(true)
            MainActivity.startActivity(context, selectTabIndex = MainActivity.TAB_HOME) {
                pushIntentHandle(it, fType, fTargetId, fExtra, fPushType)
            }
        } else {
            mainMusicModule?.switchDefaultOpenModule(false)
            MainMusicActivity.start(context) {
                pushIntentHandle(it, fType, fTargetId, fExtra, fPushType)
            }
        }
    }

    /**
     * The extra keys written here must stay in step with the keys goByAction reads.
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an activity.
     */
    fun pushIntentHandle(intent: Intent, type: String?, targetId: String?, extra: String?, from: String?) {
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(ACTION_FROM, from)
        intent.putExtra("type", type)
        intent.putExtra("targetId", targetId)
        intent.putExtra("extra", extra)
    }

    /**
     * Does nothing when context is null. paramsBack lets the caller add extras to the intent
     * before either main screen starts.
     */
    fun startMain(
        context: Context?,
        selectTabIndex: Int,
        isCloseTeenagersRestartApp: Boolean,
        paramsBack: ((intent: Intent) -> Unit)? = null
    ) {
        context?.apply {
            if (isOpenSadaModule()) {
                mainMusicModule?.switchDefaultOpenModule(true)
                MainActivity.startActivity(
                    this,
                    selectTabIndex,
                    isCloseTeenagersRestartApp = isCloseTeenagersRestartApp,
                    paramsBack = paramsBack
                )
            } else {
                mainMusicModule?.switchDefaultOpenModule(false)
                MainMusicActivity.start(this, paramsBack)
            }
        }
    }

    /**
     * Copies all extras and the data URI of sourceIntent into the MainActivity intent, so the new
     * screen receives the same input. It then finishes the calling screen when that screen is a
     * FragmentActivity.
     */
    fun intentToMainModule(context: Context, sourceIntent: Intent?) {
        mainMusicModule?.switchDefaultOpenModule(true)
        MainActivity.startActivity(context, selectTabIndex = MainActivity.TAB_HOME, isCloseTeenagersRestartApp = false) {
            if (sourceIntent != null) {
                it.putExtras(sourceIntent)
            }
            it.data = sourceIntent?.data
        }
        if (context is FragmentActivity) {
            context.finish()
        }
    }

    fun intentToMusicMainModule(context: Context?) {
        mainMusicModule?.switchDefaultOpenModule(false)
        context?.apply {
            MainMusicActivity.start(this)
            if (context is FragmentActivity) {
                context.finish()
            }
        }
    }

    /**
     * Returns true, which selects MainActivity, both when mainMusicModule is null and when
     * isOpenMainModule throws.
     */
    private fun isOpenSadaModule(): Boolean {
        try {
            return mainMusicModule?.isOpenMainModule() ?: true
        } catch (e: Exception) {

        }
        return true
    }

    /**
     * Acts only when ACTION_FROM equals F_PUSH_SADA or F_SHARE_SADA. Any other value, a missing
     * extra or a null intent starts nothing.
     */
    fun goByAction(context: Context, sourceIntent: Intent?) {
        val fFrom = sourceIntent?.getStringExtra(ACTION_FROM)
        when (fFrom) {
            F_PUSH_SADA -> {
                // Missing extras read as empty strings. An empty type matches no branch in
                // pushActivityRoute, so nothing opens.
                val type = sourceIntent!!.getStringExtra("type") ?: ""
                val targetId = sourceIntent.getStringExtra("targetId") ?: ""
                val extra = sourceIntent.getStringExtra("extra") ?: ""
                pushActivityRoute(context, type, targetId, extra)
            }
            F_SHARE_SADA -> {
                val intent = Intent(context, SadaEntryActivity::class.java).apply {
                    data = sourceIntent!!.data
                    putExtras(sourceIntent)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Returns true when the main module is open and a MainActivity instance is registered.
     * Otherwise it starts a main screen carrying the share's URI and extras tagged F_SHARE_SADA,
     * which goByAction later forwards to SadaEntryActivity, and returns false.
     */
    fun checkSadaModuleForShare(context: Context, intent: Intent): Boolean {
        if (isOpenSadaModule() && SadaActivityManager.mainActivity != null) {
            return true
        } else {
            startMain(context, selectTabIndex = MainActivity.TAB_HOME, isCloseTeenagersRestartApp = false) {
                it.putExtra(ACTION_FROM, F_SHARE_SADA)
                it.data = intent.data
                val bundle = intent.extras
                if (bundle != null) {
                    it.putExtras(bundle)
                }
            }
            return false
        }
    }

    /**
     * Most branches hand this single NEW_TASK intent to their target's launcher. An unknown type
     * falls through every branch, and nothing is started.
     */
    private fun pushActivityRoute(context: Context, type: String, targetId: String, extra: String) {
        val intent = Intent()
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        when (type) {
            "tab" -> {
                mainMusicModule?.switchDefaultOpenModule(true)
                // Opens MainActivity on TAB_MINE, then posts the tab index parsed from targetId on
                // the bus. A non-numeric id such as "abc" posts 0.
                MainActivity.startActivity(context, MainActivity.TAB_MINE, false)
                Bus.post("switch_home_tab", try {
                    targetId.toInt()
                } catch (exception: NumberFormatException) {
                    0
                })
            }
            "signInToSignIn" -> {
                TaskWelfareActivity.startActivity(context, intent)
            }
            "points" -> {
                TaskWelfareActivity.startActivity(context, intent)
            }
            "msgManage" -> {
                // Maps targetId to a message center position: "1" gives 3, "2" gives 1, "3" gives
                // 2 and "4" gives 0. Any other value, including empty, falls back to 3.
                intent.putExtra("position", when (targetId) {
                    "1" -> 3
                    "2" -> 1
                    "3" -> 2
                    "4" -> 0
                    else -> 3
                })
                intent.setClassName(context, MessageCenterActivity::class.java.name)
                context.startActivity(intent)
            }
            "package" -> {
                // A targetId that is not an integer is logged and passed as -1, the same id the
                // orderPage branch always passes.
                VipActivity.startActivity(context, intent, try { targetId.toInt() } catch (e: Exception) {
                    LogHelper.d(TAG, "通知点击--id无法转义为int")
                    -1
                }, "", null, null, "self", "0", "0"
                )
            }
            "orderPage" -> {
                VipActivity.startActivity(context, intent, -1, "", null, null, "self", "0", "0")
            }
            "novelInfo" -> {
                ReadActivity.startActivity(context, intent, targetId, false, "", false, null, null, null)
            }
            "dramaInfo" -> {
                ShortVideoDetailActivity.startActivity(context, intent, targetId, null, null, null, null, null, null)
            }
            "albumInfo" -> {
                PlayActivity.startActivity(context, intent, targetId, null, null, null, null, false, true, -1)
            }
            "albumSubInfo" -> {
                // Unlike albumInfo, this branch passes the push's extra value as the second
                // argument to PlayActivity.
                PlayActivity.startActivity(context, intent, targetId, extra, null, null, null, false, true, -1)
            }
            "cate" -> {
                MediaTypeActivity.startActivity(context, "", "", "")
            }
            "inlink" -> {
                WebActivity.startActivity(context, intent, targetId, "")
            }
            "outlink" -> {
                // Unlike inlink, which opens targetId in WebActivity, this branch hands targetId
                // to the browser helper and leaves the prepared intent unused.
                context.openBrowserWithUrl(targetId)
            }
        }
    }
}
