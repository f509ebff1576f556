/*
 * Registers SuggestListItemData rows that show a name over a scape_cover image. A click on
 * constraint_playlist builds a PlayEntityData from the item and opens PlayListActivity with it,
 * then uploads a template click event with the row position and zh_name.
 */
package com.zennefen.music.view

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemSuggestBinding
import com.zennefen.music.ui.playlist.PlayListActivity
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.domain.SuggestListItemData
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.loadImage

object SuggestBindingSetup : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<SuggestListItemData>(R.layout.item_suggest)
        adapter.onBind {
            val model = getModel<SuggestListItemData>()
            val itemBinding = getBinding<ItemSuggestBinding>()
            itemBinding.tvGenre.text = model.name
            itemBinding.ivBg.loadImage(model.scape_cover)
        }
        adapter.onClick(R.id.constraint_playlist) {
            val item = getModel<SuggestListItemData>()
            context.let {
                // Both cover and background take item.background rather than the scape_cover shown
                // in the row, and songType is fixed at 4.
                val playEntityData = PlayEntityData()
                playEntityData.songType = 4
                playEntityData.cover = item.background
                playEntityData.background = item.background
                playEntityData.name = item.name
                // extra carries the item id and linkContent its zh_name into the PlayListActivity
                // launch.
                playEntityData.extra = item.id
                playEntityData.linkContent = item.zh_name

                PlayListActivity.start(
                    it,
                    playEntityData,
                    "searchPage"
                )
            }
            // layoutPosition is sent 0-based here, unlike the 1-based rank text in the hot-song
            // list.
            BigDataUtil.uploadClickEvent(
                "模板",
                "RecommendClassify",
                "搜索页",
                layoutPosition.toString(),
                item.zh_name
            )
        }
    }
}
