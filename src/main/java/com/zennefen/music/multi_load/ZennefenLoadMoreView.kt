/*
 * Supplies the load-more footer for BaseQuickAdapter lists: the root is inflated from
 * layout_load_more, and each state (loading, complete, end, fail) maps to its child view by id,
 * which the library shows or hides as the load state changes.
 */
package com.zennefen.music.multi_load

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennefen.music.R

class ZennefenLoadMoreView :BaseLoadMoreView(){
    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.layout_load_more)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.ll_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.ll_load_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.ll_load_end)

    override fun getLoadFailView(holder: BaseViewHolder): View =  holder.getView(R.id.fl_load_fail)


}
