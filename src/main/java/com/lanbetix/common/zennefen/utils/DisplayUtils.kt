/*
 * Stateless helpers that read resources, package info, insets and screen position fresh on each
 * call.
 */
package com.lanbetix.common.zennefen.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object DisplayUtils {
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    // 导航栏高度 取自视图的系统栏内边距
    fun getNavigationBarHeight(view: View, activity: Activity): Int =
        (ViewCompat.getRootWindowInsets(view) ?: ViewCompat.getRootWindowInsets(activity.window.decorView))
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

    // 视图底边到屏幕底部的距离
    fun getViewDistanceFromBottom(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // With heightPixels 2000, the top at 1500 and a height of 300, the gap is 200.
        return view.resources.displayMetrics.heightPixels - location[1] - view.height
    }
}
