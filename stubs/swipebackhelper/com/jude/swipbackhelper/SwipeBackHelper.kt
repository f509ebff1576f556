// Stand-in for SwipeBackHelper (com.jude.swipbackhelper.SwipeBackHelper): one SwipeBackPage per activity.
package com.jude.swipbackhelper

import android.app.Activity

object SwipeBackHelper {
    private val pages = mutableMapOf<Activity, SwipeBackPage>()

    @JvmStatic
    fun onCreate(activity: Activity) { pages.getOrPut(activity) { SwipeBackPage(activity) } }

    @JvmStatic
    fun getCurrentPage(activity: Activity) = pages[activity] ?: throw RuntimeException("SwipeBackHelper.onCreate was not called")

    @JvmStatic
    fun onDestroy(activity: Activity) { pages.remove(activity) }
}
