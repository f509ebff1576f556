/*
 * Multi-type adapter for a staggered grid in which only the three staggered media item types share
 * columns. Every other item type is stretched across the full width when its view is attached.
 */
package com.example.sadas.brvah.adapter

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.brvah.MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.NOVEL_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.SimpleProviderMultiBindingAdapter
import com.example.sadas.brvah.VIDEO_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider

class RecommendListAdapter(providers: List<BaseItemBindingViewHolderProvider<out ViewBinding, out MultiItemEntity>>) :
    SimpleProviderMultiBindingAdapter(true, providers) {
    /**
     * 除类型为0、7、9以外的条目在瀑布流中独占一整行
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs after super, so the base attach logic always happens first. The three
        // staggered types keep their single-column layout and return unchanged.
        if (holder.itemViewType == MEDIA_STAGGERED_ITEM_TYPE || holder.itemViewType == VIDEO_MEDIA_STAGGERED_ITEM_TYPE ||
            holder.itemViewType == NOVEL_MEDIA_STAGGERED_ITEM_TYPE
        ) {
            return
        }
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager. With any other
        // layout manager the params are of another class and this line throws ClassCastException.
        val lp = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        lp.isFullSpan = true
        holder.itemView.layoutParams = lp
    }
}
