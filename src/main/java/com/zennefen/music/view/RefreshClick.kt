/*
 * Refresh button handler. When ani is set, it animates the refresh icon and uploads a click event.
 * It then replaces the recommendations with getRandomData applied to mData.
 */
package com.zennefen.music.view

import android.view.View
import com.lanbetix.common.zennefen.utils.BigDataUtil

internal class RefreshClick(private val view: SearchGuideView) : (View) -> Unit {
    override fun invoke(it: View) {
        if (view.ani != null) {
            view.searchRecommendLayoutBinding?.imgRefresh?.startAnimation(view.ani)
            BigDataUtil.uploadClickEvent("按钮", "searchUpdate", "搜索页")
        }
        // Nothing is refreshed while mData is null, though the animation and event above still
        // run.
        view.mData?.let {
            view.updateRecommendData(view.getRandomData(it))
        }
    }
}
