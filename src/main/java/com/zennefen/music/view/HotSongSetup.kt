/*
 * Registers MusicType rows on a BindingAdapter as a ranked hot-song list. Each row shows name,
 * cover, author and a 1-based rank, and is selected when its music_id matches the videoId of
 * MediaManager's current music. Tapping an unselected row selects it, hands the song to
 * MediaManager with the view's hot-song source, and uploads a click event. Payload rebinds refresh
 * only the selection state.
 */
package com.zennefen.music.view

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.zennefen.music.R
import com.zennefen.music.databinding.SearchHotItemLayoutBinding
import com.zennefen.music.manager.MediaManager
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * @Description 热门歌曲构建
 */
class HotSongSetup(private val view: SearchGuideView) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<MusicType>(R.layout.search_hot_item_layout)
        adapter.onBind {
            val model = getModel<MusicType>()
            val itemBinding = getBinding<SearchHotItemLayoutBinding>()
            itemBinding.root.isSelected = model.music_id == MediaManager.getCurrentMusic()?.videoId
            itemBinding.mtName.text = model.music_name
            // Falls back to scape_cover only when cover is an empty string.
            itemBinding.imgHead.loadImage(model.cover.ifEmpty { model.scape_cover })
            itemBinding.mtAuthor.text = model.author
            itemBinding.mtNum.text = (modelPosition + 1).toString()
            // Ranks 1 to 3 (modelPosition 0 to 2) get color_8d7dff; for example, modelPosition 3
            // shows "4" in color_ebecea_80.
            itemBinding.mtNum.setTextColor(
                context.getColor(
                    if (modelPosition > 2) R.color.color_ebecea_80 else R.color.color_8d7dff
                )
            )
            itemBinding.root.setDebouncedClickListener {
                // A row that is already selected ignores taps, so tapping the current song again
                // neither re-adds it nor logs another event.
                if (!itemBinding.root.isSelected) {
                    itemBinding.root.isSelected = true
                    MediaManager.addMusic(model, true, bigDataSource = view.bigDataSourceHot)
                    BigDataUtil.uploadClickEvent(
                        "模板",
                        "hotSong",
                        "搜索页",
                        layoutPosition.toString(),
                        model.music_name
                    )

                }
            }
        }
        adapter.onPayload {
            val model = getModel<MusicType>()
            val itemBinding = getBinding<SearchHotItemLayoutBinding>()
            itemBinding.root.isSelected = model.music_id == MediaManager.getCurrentMusic()?.videoId
        }
    }
}
