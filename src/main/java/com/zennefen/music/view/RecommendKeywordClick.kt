/*
 * Click handler for a recommended-word chip. It sends the word's name to searchListener with the
 * value 2, and a null name is sent as an empty string.
 */
package com.zennefen.music.view

import com.drake.brv.BindingAdapter
import com.lanbetix.common.zennefen.net.bean.RecommendWords

internal class RecommendKeywordClick(private val view: SearchGuideView) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        view.searchListener?.invoke(
            holder.getModel<RecommendWords>().name ?: "",
            2
        )
    }
}
