/*
 * Runs as the adapter's create callback for the search guide list, once for each newly created
 * view holder, and does the setup that binding later depends on. For the history and recommend
 * sections it stores the binding on the shared SearchGuideView, attaches debounced click handlers,
 * and gives the inner RecyclerView a flex layout and an adapter setup. The category section gets
 * only its binding stored and its setup applied. The search top section is configured only through
 * the holder's own binding here. That binding is stored on SearchGuideView during bind, when its
 * two page models are supplied.
 */
package com.zennefen.music.view

import androidx.recyclerview.widget.PagerSnapHelper
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennefen.music.R
import com.zennefen.music.databinding.HistoryRecommendLayoutBinding
import com.zennefen.music.databinding.RecommendCategaryLayoutBinding
import com.zennefen.music.databinding.SearchRecommendLayoutBinding
import com.zennefen.music.databinding.SearchTopLayoutBinding
import com.lanbetix.common.zennefen.domain.HotListData
import com.lanbetix.common.zennefen.domain.NewListData
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import timber.log.Timber

internal class RecycleUiCreateHandler(
    private val searchGuideView: SearchGuideView,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        position: Int,
    ) {
        when (holder.itemViewType) {
            R.layout.history_recommend_layout -> {
                searchGuideView.historyLayoutBinding = holder.getBinding<HistoryRecommendLayoutBinding>()
                // Debounced, so rapid taps on the clear icon don't fire ClearHistoryClick
                // repeatedly.
                searchGuideView.historyLayoutBinding?.imgClear?.setDebouncedClickListener(
                    onClick = ClearHistoryClick(searchGuideView),
                )
                // A new FlexboxLayoutManager is built per holder because a RecyclerView layout
                // manager can't be attached to two lists at once. ROW_REVERSE places chips from
                // right to left. WRAP moves chips that don't fit onto a new line.
                FlexboxLayoutManager(holder.context).apply {
                    flexDirection = FlexDirection.ROW_REVERSE
                    flexWrap = FlexWrap.WRAP
                }.let { flexBoxLayoutManager ->

                    searchGuideView.historyLayoutBinding
                        ?.recycleHistory
                        ?.let {
                            it.layoutManager = flexBoxLayoutManager
                        }

                    // KeywordHistorySetup receives searchGuideView, so history item behaviour can
                    // reach the shared view.
                    searchGuideView.historyLayoutBinding
                        ?.recycleHistory
                        ?.setup(KeywordHistorySetup(searchGuideView))
                }
            }

            R.layout.search_recommend_layout -> {
                searchGuideView.searchRecommendLayoutBinding = holder.getBinding<SearchRecommendLayoutBinding>()
                // Debounced the same way as the clear icon, here triggering RefreshClick.
                searchGuideView.searchRecommendLayoutBinding?.imgRefresh?.setDebouncedClickListener(
                    onClick = RefreshClick(searchGuideView),
                )
                // Same flex configuration as the history section, so recommended keywords wrap
                // right to left like the history chips.
                FlexboxLayoutManager(holder.context).apply {
                    flexDirection = FlexDirection.ROW_REVERSE
                    flexWrap = FlexWrap.WRAP
                }.let { flexBoxLayoutManager ->

                    searchGuideView.searchRecommendLayoutBinding
                        ?.recycleSearchRecommend
                        ?.let {
                            it.layoutManager = flexBoxLayoutManager
                        }

                    searchGuideView.searchRecommendLayoutBinding
                        ?.recycleSearchRecommend
                        ?.setup(RecommendKeywordSetup(searchGuideView))
                }
            }

            R.layout.recommend_categary_layout -> {
                searchGuideView.recommendCategaryBinding = holder.getBinding<RecommendCategaryLayoutBinding>()
                // SuggestBindingSetup is passed without being constructed or given
                // searchGuideView, unlike the two keyword setups above.
                searchGuideView.recommendCategaryBinding?.recycleRecommendCategary?.setup(SuggestBindingSetup)
            }

            R.layout.search_top_layout -> {
                Timber.d("测试看看 1111  ")
                holder.getBinding<SearchTopLayoutBinding>().run {
                    // Makes the top list settle on a single page after each scroll, so either the
                    // hot page or the new page is shown.
                    PagerSnapHelper().attachToRecyclerView(this.recycleTop)
                    this.recycleTop.setup {
                        // These registrations must match the HotListData and NewListData models
                        // set in RecycleUiBindHandler. A model class with no registered type has
                        // no layout to inflate.
                        addType<HotListData>(R.layout.search_hot_layout)
                        addType<NewListData>(R.layout.search_new_layout)
                        // Each page's item views are set up when created, through a callback that
                        // holds searchGuideView.
                        onCreate(SearchGuideOnCreate(searchGuideView))
                        onBind(NoopOnBind)
                    }
                }
            }
        }
    }
}
