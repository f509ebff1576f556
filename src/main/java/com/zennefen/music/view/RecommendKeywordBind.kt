/*
 * Stateless binder shared by every recommended-word list. It shows the RecommendWords name and
 * stops the chip from shrinking inside a flex row.
 */
package com.zennefen.music.view

import com.drake.brv.BindingAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennefen.music.databinding.ItemSearchRecommendKeywordsBinding
import com.lanbetix.common.zennefen.net.bean.RecommendWords

internal object RecommendKeywordBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // There is no view-type check here, so every item this adapter binds must hold a
        // RecommendWords model and the matching binding.
        val model = holder.getModel<RecommendWords>()
        val itemBinding = holder.getBinding<ItemSearchRecommendKeywordsBinding>()

        itemBinding.btvContent.text = model.name
        // With flexShrink 0, long names wrap to the next row instead of being squeezed. The layout
        // manager must be a FlexboxLayoutManager or the cast throws.
        val lp = holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
        lp.flexShrink = 0f
        holder.itemView.layoutParams = lp
    }
}
