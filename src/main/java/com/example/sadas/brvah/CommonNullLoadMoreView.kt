/*
 * Supplies a load-more footer that looks the same in every state: it inflates its own layout, and
 * all four status getters return the single view R.id.v, so a change of status never swaps in a
 * different view.
 */
package com.example.sadas.brvah

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R

class CommonNullLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_common_null_load_more)
    }


    /**
     * The end, fail and loading getters below reuse this same view.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.v)

    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.v)

    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.v)

    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.v)
    }
}
