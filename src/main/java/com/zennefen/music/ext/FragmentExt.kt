/*
 * Runs a dialog action now if the given activity, or else this fragment, is resumed, and otherwise
 * defers it until that lifecycle resumes.
 */
package com.zennefen.music.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

/**
 * 确保只在 Activity（或 Fragment）处于 RESUMED 状态时才执行 Dialog 的显示操作
 */
inline fun Fragment.safeShowDialog(
    context: FragmentActivity?,
    crossinline action: () -> Unit
) {
    context?.apply {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            action()
        } else {
            lifecycleScope.launchWhenResumed {
                action()
            }
        }
        // Skips the fragment branch once the activity's lifecycle has handled the action.
        return
    }

    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        action()
    } else {
        lifecycleScope.launchWhenResumed {
            action()
        }
    }
}
