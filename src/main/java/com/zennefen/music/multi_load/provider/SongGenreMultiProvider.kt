/*
 * Renders a home-page section made of a title and a nested list of genre tiles. Tapping a tile
 * opens a playlist screen. The outer bindViewHolder sets the section title and attaches a new
 * adapter over the section's SuggestListItemData list. That adapter binds each tile's name and
 * cover and applies the list margin. It also installs a click handler that uploads an analytics
 * event and then starts PlayListActivity.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemHomeSuggestBinding
import com.zennefen.music.databinding.ItemSuggestBinding
import com.zennefen.music.multi_load.ZennefenBindingAdapter
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.ui.playlist.PlayListActivity
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.domain.SuggestListItemData
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import org.json.JSONObject

class SongGenreMultiProvider : ZennefenBindingProvider<ItemHomeSuggestBinding, SongGenrePlateEntity>(ProviderEnum.SONG_GENRE_PROVIDER.TYPE) {
    override fun bindViewHolder(binding: ItemHomeSuggestBinding, item: SongGenrePlateEntity) {
        binding.tvSuggest.text = item.providerTitle


        // A new adapter is built on every bind, so a reused section row always lists the tiles of
        // the entity it was last bound to.
        binding.rvSuggest.adapter = object : ZennefenBindingAdapter<ItemSuggestBinding, SuggestListItemData>(item.suggestListItemData) {
            // Inside this override, binding and item refer to the tile, and they hide the
            // section's parameters of the same names.
            override fun bindViewHolder(binding: ItemSuggestBinding, item: SuggestListItemData) {
                binding.tvGenre.text = item.name

                // The same category drawable is passed for both drawable arguments of loadImage.
                binding.ivBg.loadImage(item.scape_cover, R.drawable.place_category, R.drawable.place_category)

                // Passes setRvMargin the tile's index from getItemPosition, the tile count and a
                // 15 dp margin converted to pixels for the current display.
                setRvMargin(
                    binding.constraintPlaylist, getItemPosition(item), data.size,
                    margin = DisplayUtils.dpToPx(context, 15f)
                )

                //去歌曲二级详情
                binding.constraintPlaylist.setDebouncedClickListener {
                    //埋点 - 素材点击
                    val params = JSONObject().also {
                        it.put("elementType", "模版")
                        it.put("elementId", "classify")
                        it.put("sourcePage", "首页")
                        // The position is sent as text, taken from the same getItemPosition call
                        // used for the margin.
                        it.put("position", getItemPosition(item).toString())
                        it.put("linkContent", item.name)
                    }
                    // The event uses the ElementClick name shared with the theme cards, and the
                    // classify element id tells genre clicks apart.
                    BigDataUtil.uploadOnClickEvent("ElementClick", params)


                    // The genre's id travels in extra and its zh_name in linkContent, while
                    // songType 4 and the homePage origin are the same for every tile in this
                    // section.
                    PlayListActivity.start(
                        context,
                        PlayEntityData(
                            songType = 4,
                            cover = item.cover,
                            background = item.background,
                            name = item.name,
                            extra = item.id,
                            linkContent = item.zh_name,
                        ),
                        from = "homePage"
                    )
                }
            }

            override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSuggestBinding {
                return ItemSuggestBinding.inflate(inflater, parent, false)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeSuggestBinding {
        return ItemHomeSuggestBinding.inflate(inflater, parent, false)
    }
}
