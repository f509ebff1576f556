/*
 * A multi-provider adapter for a staggered grid. When a view is attached, its item type decides
 * whether it stays a single grid cell or stretches across every column.
 */
package com.example.sadas.ui.custom_common.adapter

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.brvah.MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.NOVEL_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.SimpleProviderMultiBindingAdapter
import com.example.sadas.brvah.VIDEO_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider

class CustomCommonListAdapter(providers: List<BaseItemBindingViewHolderProvider<out ViewBinding, out MultiItemEntity>>) :
    SimpleProviderMultiBindingAdapter(true, providers) {
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 当条目的ViewType有变化时，其所占数量也应该发生相应的变化
        if (holder.itemViewType != MEDIA_STAGGERED_ITEM_TYPE && holder.itemViewType != VIDEO_MEDIA_STAGGERED_ITEM_TYPE && holder.itemViewType != NOVEL_MEDIA_STAGGERED_ITEM_TYPE) {
            val layoutParams =
                holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
            // Assigning the params back through setLayoutParams requests a new layout, so the span
            // change takes effect.
            holder.itemView.layoutParams = layoutParams
        }
    }
}
