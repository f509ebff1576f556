/*
 * Base activity that opens the download screen and reacts to two app-wide LiveEventBus events: one
 * closes an open login dialog, the other shows a login-expired dialog. Every live subclass
 * instance observes both events. The shared BaseApplicationManager.showLoginDialog flag and the
 * current-activity check limit the prompt to one activity.
 */
package com.zennefen.music.base

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.music.ui.download.DownloadActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.manager.ActivityManager
import com.lanbetix.common.zennefen.view.CenterLoginDialog
import android.util.Log

// 继承自BaseCommonActivity；可以跳转下载页面，并监听登录失效
abstract class BaseDownloadActivity<VB : ViewBinding, VM : BaseViewModel> : BaseCommonActivity<VB, VM>() {

    // 跳转下载
    override fun toggleDownload() {
        startActivity(Intent(this, DownloadActivity::class.java))
    }

    // 登录失效监听
    override fun setObserveViewModel() {
        // The parent's observers stay registered, and the bus subscriptions are added after them.
        super.setObserveViewModel()

        // The subscription uses this activity as lifecycle owner, so it ends with the activity.
        LiveEventBus
            .get(
                "CLOSE_ALL_LOGIN_DIALOG",
                Boolean::class.java
            ).observe(this, {
                // A false value is ignored. The safe cast makes a true value a no-op when no
                // dialog is registered under that tag. Dismissing with state loss allowed avoids
                // an exception if the activity has already saved its state.
                if (it) {
                    (supportFragmentManager.findFragmentByTag("CenterLoginDialog") as? DialogFragment)?.dismissAllowingStateLoss()

                }
            })

        LiveEventBus.get(
            "SHOW_LOGIN_DIALOG",
            Boolean::class.java
        )
            .observe(this) {
                safeShowDialog {
                    if (it) {
                        // The flag is global, so once any activity has set it, no instance shows
                        // another dialog while it stays true.
                        if (!BaseApplicationManager.showLoginDialog) {
                            // Each live subclass instance receives this event, so only the one
                            // ActivityManager reports as current goes on.
                            if (this@BaseDownloadActivity == ActivityManager.getCurrentActivity()) {
                                Log.e("ASDJKJKASDJKAJKSD", "登录失效，${this@BaseDownloadActivity.localClassName}")
                                BaseApplicationManager.showLoginDialog = true
                                CenterLoginDialog.show(
                                    supportFragmentManager,
                                    getString(R.string.login_invalid)
                                ) {
                                    // Choice 0 only closes the dialog. Choice 1 sets loginType to
                                    // "1", starts the login flow from this activity and then
                                    // closes it. Any other value does nothing.
                                    when (it) {
                                        0 -> {
                                            CenterLoginDialog.dismiss()
                                        }

                                        1 -> {
                                            BaseApplicationManager.loginType = "1"
                                            BaseApplicationManager.operateFun.intentToLogin(this@BaseDownloadActivity)
                                            CenterLoginDialog.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

    }


}
