/*
 * Both listeners keep their last-click time in the closure and measure gaps with elapsedRealtime,
 * which wall-clock changes don't affect.
 */
package com.lanbetix.common.zennefen.utils

import android.os.SystemClock
import android.view.View

// 防抖点击 间隔内的重复点击被忽略
fun View.setDebouncedClickListener(interval: Long = 500L, onClick: (View) -> Unit) {
    // Starts at 0, so the first click always passes.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            onClick(it)
        }
    }
}

// 单击与双击 间隔内的第二次点击算双击
fun View.setClickAndDoubleClickListeners(interval: Long = 300L, onClick: (View) -> Unit, onDoubleClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) {
            // The first click of the pair has already fired onClick; resetting to 0 makes a third
            // quick click count as a single click.
            lastClickTime = 0L
            onDoubleClick(it)
        } else {
            lastClickTime = now
            onClick(it)
        }
    }
}
