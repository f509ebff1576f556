/*
 * Binds the home artist section: it sets the section title from an ArtistPlateEntity and fills a
 * nested horizontal list of artists. Each bind builds a new inner adapter over recommendEntityList
 * and attaches it to rvArtist. Each artist cell shows a round cover and name and sets its margins
 * from its position. Tapping a cell uploads an ElementClick event and then opens PlayListActivity
 * for that artist.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennefen.music.databinding.ItemArtistBinding
import com.zennefen.music.databinding.ItemHomeArtistBinding
import com.zennefen.music.multi_load.ZennefenBindingAdapter
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.ui.playlist.PlayListActivity
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.net.bean.RecommendEntity
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import org.json.JSONObject

/**
 * 首页歌手模版
 */
class ArtistMultiProvider : ZennefenBindingProvider<ItemHomeArtistBinding, ArtistPlateEntity>(ProviderEnum.ARTIST_PROVIDER.TYPE){

    /**
     * A new inner adapter on every bind replaces the old one, so a recycled row never shows an
     * earlier section's artists.
     */
    override fun bindViewHolder(binding: ItemHomeArtistBinding, item: ArtistPlateEntity) {
        binding.tvArtist.text = item.providerTitle

        val adapter = object : ZennefenBindingAdapter<ItemArtistBinding,RecommendEntity>(item.recommendEntityList){
            // Inside the inner adapter, binding and item refer to the artist cell and its
            // RecommendEntity, not to the outer section.
            override fun bindViewHolder(binding: ItemArtistBinding, item: RecommendEntity) {
                binding.ivArtist.loadImage(item.cover, isOval = true)
                binding.tvArtist.text = item.name
                // Margins depend on the cell's position and the total artist count, with 15dp
                // converted to pixels here.
                setRvMargin(
                    binding.constraintPlaylist,
                    getItemPosition(item),
                    data.size,
                    DisplayUtils.dpToPx(context, 15f)
                )
                binding.constraintPlaylist.setDebouncedClickListener  {
                    // The event records this section, the home source page, the cell's position as
                    // a string and the artist name.
                    var param = JSONObject().apply {
                        put("elementType", "模版")
                        put("elementId", "singer")
                        put("sourcePage", "首页")
                        put("position", "${getItemPosition(item)}")
                        put("linkContent", item.name)
                    }
                    // The click event is uploaded before navigating, so it is sent even if opening
                    // the playlist fails.
                    BigDataUtil.uploadOnClickEvent(
                        "ElementClick",
                        param
                    )
                    // extra carries the artist id, and a null music_count becomes a total of 0.
                    // "homePage" is passed as the entry source.
                    PlayListActivity.start(context, PlayEntityData().apply {
                        songType = 5
                        cover = item.cover
                        background = item.background
                        name = item.name
                        total = item.music_count ?: 0
                        extra =  item.id
                        linkContent = item.name
                    }, "homePage")
                }
            }

            override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemArtistBinding {
                val binding = ItemArtistBinding.inflate(inflater, parent, false)
                return binding
            }
        }.apply {
            // Attaching inside apply gives rvArtist the adapter built for this entity.
            binding.rvArtist.adapter = this
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeArtistBinding {
        // attachToParent is false because the list adds the row view itself.
        val binding = ItemHomeArtistBinding.inflate(inflater, parent, false)
        return binding
    }
}
