/*
 * Contract for a host that reports an origin tag and reacts to nested-scroll position changes.
 */
package com.zennefen.music.ui.vip

import androidx.core.widget.NestedScrollView

interface VipFragmentCallbackListener {

    val from: String?

    fun onScrollChangeListenerHandle(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    )

}
