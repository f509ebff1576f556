/*
 * Binds a history keyword chip. It sets the chip's text, the toggle's selected and visible state,
 * the toggle's click handler and a non-shrinking flex layout. Items of any other view type are
 * left untouched.
 */
package com.zennefen.music.view

import androidx.core.view.isGone
import com.drake.brv.BindingAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemHistoryRecommendKeywordsBinding
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

internal class KeywordHistoryBind(
    private val adapter: BindingAdapter,
    private val view: SearchGuideView
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType == R.layout.item_history_recommend_keywords) {
            val model = holder.getModel<String>()
            val itemBinding = holder.getBinding<ItemHistoryRecommendKeywordsBinding>()
            itemBinding.btvContent.text = model
            adapter.models?.let {
                // Selected means the adapter holds as many models as openHistoryData, so the
                // expanded list is showing. If models is null, the previous state is kept.
                itemBinding.imgChange.isSelected = it.size == view.openHistoryData.size
            }
            // The toggle only shows on the last item, and only when there is more history to expand
            itemBinding.imgChange.isGone =
                adapter.modelCount - 1 != holder.modelPosition || view.openHistoryData.size <= view.closeHistoryData.size
            // A new ToggleHistoryClick is built on each tap and captures this item's binding. As a
            // result, only the last item's toggle matters.
            itemBinding.imgChange.setDebouncedClickListener {
                ToggleHistoryClick(itemBinding, view).invoke(it)
            }
            // flexShrink 0 keeps the chip at its measured width when a row fills. The cast throws
            // unless the list uses FlexboxLayoutManager.
            val lp = holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
            lp.flexShrink = 0f
            holder.itemView.layoutParams = lp
        }
    }
}
