/*
 * Helpers on View and Context that show or hide the soft keyboard, open this app's system settings
 * pages and launch an in-app deep link. The settings and deep-link helpers build their Intent from
 * the receiver's package name and catch exceptions from startActivity, so a missing target does
 * not crash the caller.
 */
package com.lanbetix.common.zennefen.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lanbetix.common.zennefen.manager.ActivityManager
import timber.log.Timber

/**
 * 隐藏键盘
 */
fun View.hideSoftInput() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showSoftInput() {
    // Focus comes first so the keyboard has this view to serve; the show call and the toggle call
    // that follow both use SHOW_FORCED.
    requestFocus()
    val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun Context.openEditSetting() {
    try {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (e: Exception) {

    }
}

fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.parse("package:$packageName") // 访问应用的详情页
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 处理 deep link
 * @param [deepLinkUrl] deep link url
 */
fun Context.handleDispatch(deepLinkUrl: String?) {
    if (deepLinkUrl.isNullOrEmpty()) return
    try {
        Timber.d("SelfDeepLink: $deepLinkUrl")
        val intent = Intent(Intent.ACTION_VIEW)
        // setPackage limits resolution to this app's own components, and a null or empty URL has
        // already returned above. When no Activity is available, the fallback below adds NEW_TASK,
        // which a non-Activity context needs in order to start an activity.
        intent.setPackage(packageName)
        intent.data = Uri.parse(deepLinkUrl)
        // 优先使用当前Activity，否则使用最顶层的Activity，都没有时以新任务启动
        (if (this is Activity) this else ActivityManager.getCurrentActivity())?.startActivity(intent)
                ?: apply {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
    } catch (ee: Exception) {
        Timber.d("Error starting deep link: ${ee.localizedMessage}")
    }
}
