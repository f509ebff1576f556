/*
 * Runs as the adapter's bind callback for the search guide list and picks its work by the holder's
 * layout type. It stores each bound binding on the shared SearchGuideView and then fills that
 * section with data. The child lists it fills are configured in RecycleUiCreateHandler.
 */
package com.zennefen.music.view

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels
import com.zennefen.music.R
import com.zennefen.music.databinding.HistoryRecommendLayoutBinding
import com.zennefen.music.databinding.ItemFooterLayoutBinding
import com.zennefen.music.databinding.SearchTopLayoutBinding
import com.zennefen.music.util.SpLib
import com.lanbetix.common.zennefen.domain.HotListData
import com.lanbetix.common.zennefen.domain.NewListData
import com.lanbetix.common.zennefen.utils.MMKVUtil

internal class RecycleUiBindHandler(
    private val searchGuideView: SearchGuideView,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.history_recommend_layout -> {
                // Passes a new empty ArrayList as the default for SEARCH_HISTORY_DATA.
                val getSearchHistoryLocalData =
                    MMKVUtil.get<MutableList<String>>(SpLib.SEARCH_HISTORY_DATA, ArrayList())
                // Stored before updateHistoryData runs, so that call works against the binding of
                // the holder now being bound.
                searchGuideView.historyLayoutBinding = holder.getBinding<HistoryRecommendLayoutBinding>()
                getSearchHistoryLocalData.run {
                    searchGuideView.updateHistoryData(this)
                }
            }

            R.layout.search_recommend_layout -> {
                // 不需要数据
            }

            R.layout.recommend_categary_layout -> {
                // 不需要数据
            }

            R.layout.item_footer_layout -> {
              searchGuideView.itemFooterBinding = holder.getBinding<ItemFooterLayoutBinding>()
                // Reports a height of 0 when getFloatHeight is null or returns null.
                searchGuideView.notifyFloatGlobeHeightChanged(searchGuideView.getFloatHeight?.invoke() ?: 0)
            }

            R.layout.search_top_layout -> {
                searchGuideView.searchTopRootBinding = holder.getBinding<SearchTopLayoutBinding>()
                // Sets two pages, one HotListData and one NewListData, created fresh on each bind.
                // Their layouts are registered in RecycleUiCreateHandler's search_top_layout
                // branch.
                searchGuideView.searchTopRootBinding?.recycleTop?.setModels(
                    mutableListOf(
                        HotListData(),
                        NewListData(),
                    ),
                )
            }
        }
    }
}
