/*
 * Sets up a search-guide section when its view holder is created, branching on the item's layout
 * id between a hot-song section and a new-song section. In either branch it binds the view once
 * and caches it on the holder, hands that binding to the shared SearchGuideView, gives the more
 * and title views debounced click handlers, and sets up a nested list. The new-song list shows
 * MusicType rows, and a row counts as selected when it matches MediaManager's current music. A
 * payload refresh recomputes only that flag. Holders with any other layout id are left untouched.
 */
package com.zennefen.music.view

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.zennefen.music.R
import com.zennefen.music.databinding.SearchHotItemLayoutBinding
import com.zennefen.music.databinding.SearchHotLayoutBinding
import com.zennefen.music.databinding.SearchNewLayoutBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.top.TopListActivity
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import timber.log.Timber

class SearchGuideOnCreate(private val searchGuideView: SearchGuideView) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (holder.itemViewType == R.layout.search_hot_layout) {
            val searchHotWrap: SearchHotLayoutBinding = when (holder.viewBinding) {
                // The binding is created on first use and stored on the holder, so a recycled
                // holder reuses it. The cast in the else branch assumes a holder never changes
                // layout.
                null -> SearchHotLayoutBinding.bind(holder.itemView).apply { holder.viewBinding = this }
                else -> holder.viewBinding as SearchHotLayoutBinding
            }
            // Each newly created hot-section holder overwrites this shared field, so it always
            // points to the latest binding.
            searchGuideView.searchHotBinding = searchHotWrap
            Timber.d("测试一下  searchHotBinding 获取新值=${searchGuideView.searchHotBinding} ")
            listOf(
                searchHotWrap.llMore,
                searchHotWrap.mtTitle
            ).forEach {
                // Both views share one handler instance, and a view that is null is skipped.
                it?.setDebouncedClickListener(onClick = HotSongMoreClick(holder))
            }
            searchHotWrap.recycleHot?.setup(HotSongSetup(searchGuideView))
        } else if (holder.itemViewType == R.layout.search_new_layout) {
            val searchNewWrap: SearchNewLayoutBinding = when (holder.viewBinding) {
                null -> SearchNewLayoutBinding.bind(holder.itemView).apply { holder.viewBinding = this }
                else -> holder.viewBinding as SearchNewLayoutBinding
            }
            searchGuideView.searchNewBinding = searchNewWrap
            listOf(
                searchNewWrap.llMore,
                searchNewWrap.mtTitle
            ).forEach {
                it?.setDebouncedClickListener {
                    TopListActivity.start(holder.context, 9, "searchPage")
                    BigDataUtil.uploadClickEvent(
                        "按钮", "newSongMore", "搜索页"
                    )
                }
            }
            // The nested list is set up again each time this holder is created, and its rows reuse
            // the hot-item layout.
            searchNewWrap.recycleNew?.setup {
                addType<MusicType>(R.layout.search_hot_item_layout)
                onBind {
                    val itemHolder = this
                    val itemBinding: SearchHotItemLayoutBinding = when (itemHolder.viewBinding) {
                        null -> SearchHotItemLayoutBinding.bind(itemHolder.itemView).apply { itemHolder.viewBinding = this }
                        else -> itemHolder.viewBinding as SearchHotItemLayoutBinding
                    }
                    val model = itemHolder.getModel<MusicType>()
                    // A row is selected when its music_id equals the current music's videoId. With
                    // no current music the right side is null, so no row is selected.
                    itemBinding.root.isSelected = model.music_id == MediaManager.getCurrentMusic()?.videoId
                    itemBinding.mtName.text = model.music_name
                    // Falls back to scape_cover when cover is an empty string.
                    itemBinding.imgHead.loadImage(model.cover.ifEmpty { model.scape_cover })
                    itemBinding.mtAuthor.text = model.author
                    // Ranks are 1-based, so model position 0 shows 1. Positions 0 to 2 get one
                    // colour, and 3 and above get the other.
                    itemBinding.mtNum.text = "${itemHolder.modelPosition + 1}"
                    itemBinding.mtNum.setTextColor(itemHolder.context.getColor(if (itemHolder.modelPosition > 2) R.color.color_ebecea_80 else R.color.color_8d7dff))
                    itemBinding.root.setDebouncedClickListener {
                        // Tapping an already selected row does nothing. Otherwise the row is
                        // marked selected at once, the track goes to MediaManager.addMusic with
                        // the new-song source, and the click is reported with the layout position
                        // and track name.
                        if (!itemBinding.root.isSelected) {
                            itemBinding.root.isSelected = true
                            MediaManager.addMusic(model, true, false, searchGuideView.bigDataSourceNew)
                            BigDataUtil.uploadClickEvent(
                                "模板",
                                "newSong",
                                "搜索页",
                                itemHolder.layoutPosition.toString(),
                                model.music_name
                            )
                        }
                    }
                }
                onPayload {
                    val itemHolder = this
                    val model = itemHolder.getModel<MusicType>()
                    val itemBinding: SearchHotItemLayoutBinding = when (itemHolder.viewBinding) {
                        null -> SearchHotItemLayoutBinding.bind(itemHolder.itemView).apply { itemHolder.viewBinding = this }
                        else -> itemHolder.viewBinding as SearchHotItemLayoutBinding
                    }
                    // A payload update refreshes only the selected flag, leaving text, cover and
                    // rank as they were.
                    itemBinding.root.isSelected = model.music_id == MediaManager.getCurrentMusic()?.videoId
                }
            }
        }
    }


}
