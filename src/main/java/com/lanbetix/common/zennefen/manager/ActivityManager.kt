/*
 * Tracks live activities in creation order by listening to application lifecycle callbacks. init
 * must be called first, or nothing is ever recorded. Each created activity is appended and each
 * destroyed one removed, so the last entry is the newest activity still alive. The lookup and
 * finishing helpers all read or change that one shared list.
 */
package com.lanbetix.common.zennefen.manager

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle

object ActivityManager : ActivityLifecycleCallbacks {

    private val activityStack: MutableList<Activity> = mutableListOf()

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun destroy(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    fun getCurrentActivity(): Activity? {
        // Returns the most recently created activity that is not yet destroyed, whether or not it
        // is in the foreground, and null when the list is empty.
        return if (activityStack.isEmpty()) null else activityStack.last()

    }
    fun finishCurrentActivity() {
        getCurrentActivity()?.finish()
    }

    fun finishActivity(activity: Activity) {
        // Removing it here means a later destroy callback finds nothing left to remove.
        activityStack.remove(activity)
        activity.finish()
    }

    fun finishAllActivities() {
        activityStack.forEach { it.finish() }
        // The list is emptied right away rather than waiting for each destroy callback.
        activityStack.clear()
    }

    fun getStackSize(): Int {
        return activityStack.size
    }

    fun getActivity(): List<Activity> {
        // Returns the backing list itself, so later lifecycle changes show through it.
        return activityStack
    }
}
