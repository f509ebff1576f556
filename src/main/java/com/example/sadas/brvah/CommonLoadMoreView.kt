/*
 * Supplies the load-more footer for BRVAH adapters: getRootView inflates the footer layout, and
 * the four getters give the base class the child view it shows for each load-more status (loading,
 * complete, end, failed).
 */
package com.example.sadas.brvah

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R

class CommonLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_common_load_more)
    }


    /**
     * Shown after a page has loaded while more data may still remain.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.llLoadMoreCompleteVew)

    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.llLoadMoreEndVew)

    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.flLoadMoreFailVew)

    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.llLoadMoreLoadingVew)
    }
}
