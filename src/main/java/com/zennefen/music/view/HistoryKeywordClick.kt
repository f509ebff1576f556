/*
 * Click handler for a history keyword chip. It passes the bound model's toString() to
 * searchListener along with the fixed value 3.
 */
package com.zennefen.music.view

import com.drake.brv.BindingAdapter

internal class HistoryKeywordClick(private val view: SearchGuideView) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        view.searchListener?.invoke(holder.getModel<Any?>().toString(), 3)
    }
}
