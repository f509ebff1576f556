/*
 * Click handler for a "more" button: it opens TopListActivity from the bound item's context with 8
 * and "searchPage", then reports a button click event.
 */
package com.zennefen.music.view

import android.view.View
import com.drake.brv.BindingAdapter
import com.zennefen.music.ui.top.TopListActivity
import com.lanbetix.common.zennefen.utils.BigDataUtil

/**
 * @Description 榜单更多点击方法
 */
class HotSongMoreClick(private val holder: BindingAdapter.BindingViewHolder) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        holder.context.let {
            TopListActivity.start(
                it,
                8,
                "searchPage"
            )
        }
        // The event is uploaded on each invocation, after the launch call.
        BigDataUtil.uploadClickEvent(
            "按钮",
            "hotSongMore",
            "搜索页"
        )
    }
}
