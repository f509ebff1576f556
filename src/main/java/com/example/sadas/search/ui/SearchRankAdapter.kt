/*
 * Binds one rank card per SearchTotalListEntity: the card's type picks its colours, drawables and
 * corner icon, and a nested adapter lists the card's entries with cover, name, play count, rank
 * badge and tags. The card's type is read again inside the nested adapter to choose the count icon
 * and the tag styling, and in its click handler to pick which screen to open. A new nested adapter
 * is built on every bind and holds its own copy of the card's list. The click handler and the rank
 * index both read positions from that copy.
 */
package com.example.sadas.search.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.brvah.CommonNullLoadMoreView
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.ItemSearchRankBinding
import com.example.sadas.databinding.ItemSearchRankChildBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.rankTop
import com.example.sadas.ext.setLoadMoreStatus2
import com.example.sadas.search.bean.SearchListEntity
import com.example.sadas.search.bean.SearchTotalListEntity
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.view.SadaTextView

class SearchRankAdapter(
    loadMoreView: CommonNullLoadMoreView,
    data: MutableList<SearchTotalListEntity>
) : SimpleBaseBindingAdapter<ItemSearchRankBinding, SearchTotalListEntity>(
    false,
    false,
    loadMoreView,
    data
) {
    /**
     * Runs for each bound card. It styles the card first, then sets the title, then swaps in a
     * fresh nested adapter, so a recycled card always shows the current entity's entries.
     */
    override fun convertPlus(binding: ItemSearchRankBinding, item: SearchTotalListEntity) {
        // type: 1 audio book, 2 short video, anything else novel
        when(item.type){
            2 -> {
                binding.cslContainer.setBackgroundResource(R.drawable.bg_search_rank_video)
                binding.vTopBg.setBackgroundResource(R.drawable.bg_search_rank_video_top)
                // The corner icon is rounded only at its top-right corner, with a 15dp radius.
                binding.ivRightSmallIcon.loadImage(R.drawable.ic_search_top_list_bg_icon_video, imageOptions = ImageOptions().apply { topRightRadius = 15f.dpToPx() })
                binding.tvTitle.setTextColor(context.getColorCompat(R.color.text_color_fifty_seven))
            }
            1 -> {
                binding.cslContainer.setBackgroundResource(R.drawable.bg_search_rank_audio_book)
                binding.vTopBg.setBackgroundResource(R.drawable.bg_search_rank_audio_book_top)
                binding.ivRightSmallIcon.loadImage(R.drawable.ic_search_top_list_bg_icon_audio_book, imageOptions = ImageOptions().apply { topRightRadius = 15f.dpToPx() })
                binding.tvTitle.setTextColor(context.getColorCompat(R.color.text_color_seven))
            }
            else -> {
                binding.cslContainer.setBackgroundResource(R.drawable.bg_search_rank_novel)
                binding.vTopBg.setBackgroundResource(R.drawable.bg_search_rank_novel_top)
                binding.ivRightSmallIcon.loadImage(R.drawable.ic_search_top_list_bg_icon_novel, imageOptions = ImageOptions().apply { topRightRadius = 15f.dpToPx() })
                binding.tvTitle.setTextColor(context.getColorCompat(R.color.c_c126f1))
                // Only the novel branch touches the container's margins, setting the start margin
                // to 15dp.
                val layoutParams = binding.cslContainer.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = 15f.dpToPx().toInt()
                binding.cslContainer.layoutParams = layoutParams
            }
        }
        binding.tvTitle.text = item.title
        // toMutableList gives the nested adapter a new list. Changes to that list do not reach
        // item.list.
        binding.rv.adapter = object : SimpleBaseBindingAdapter<ItemSearchRankChildBinding, SearchListEntity>(
            false,
            false,
            data = item.list.toMutableList()
        ){
            // Every nested row reads item.type from the enclosing card, so all rows of one card
            // share the same icon and tag colours.
            override fun convertPlus(childBinding: ItemSearchRankChildBinding, childItem: SearchListEntity) {
                childBinding.tvName.text = childItem.name
                childBinding.tvPlayCount.text = childItem.playCount
                // Type 3 and unknown types both fall back to the read-count icon.
                childBinding.ivPlayCount.setImageResource(when (item.type){
                    3 -> R.drawable.ic_read_count
                    2 -> R.drawable.ic_short_video_play_count
                    1 -> R.drawable.ic_play_count
                    else -> R.drawable.ic_read_count
                })
                childBinding.ivCover.loadImage(childItem.posterUrl, imageOptions = ImageOptions().apply { cornersRadius = 6f.dpToPx().toInt() })
                // indexOf looks the entry up in the nested list by equality. If two entries are
                // equal, both get the index of the first match.
                childBinding.ivRankFlag.rankTop(data.indexOf(childItem),6f)
                // An empty tag string hides the tag row entirely, so no empty chips are drawn.
                if (childItem.tags.isEmpty()) {
                    childBinding.flTag.visibility = View.GONE
                } else {
                    // Rows can be reused, so old chips are cleared before new ones are added;
                    // otherwise tags from earlier binds would pile up.
                    childBinding.flTag.removeAllViews()
                    // A value such as "a,b" gives two chips, "a" and "b". Each chip is styled by
                    // the card's type.
                    childItem.tags.split(",").forEach {
                        val tagView = SadaTextView(context)
                        tagView.text = it
                        tagView.textSize = 9f
                        tagView.setTextColor(when(item.type){
                            3 -> tagView.context.getColorCompat(R.color.c_d6a465)
                            2 -> tagView.context.getColorCompat(R.color.c_d67565)
                            1 -> tagView.context.getColorCompat(R.color.text_color_fourteen)
                            else -> tagView.context.getColorCompat(R.color.c_d6a465)
                        })
                        tagView.setBackgroundResource(when(item.type){
                            3 -> R.drawable.bg_novel_tags
                            2 -> R.drawable.bg_short_video_tags
                            1 -> R.drawable.shape_solid_bg_color_fifteen_3
                            else -> R.drawable.bg_novel_tags
                        })
                        tagView.setPadding(
                            5f.dpToPx().toInt(),
                            2f.dpToPx().toInt(),
                            5f.dpToPx().toInt(),
                            3f.dpToPx().toInt()
                        )
                        // Each chip keeps to one line and is cut off at the end.
                        tagView.maxLines = 1
                        tagView.ellipsize = TextUtils.TruncateAt.END
                        childBinding.flTag.addView(tagView)
                    }
                    childBinding.flTag.visibility = View.VISIBLE
                }

            }
        }.apply {
            // The nested list is complete from the start, so load-more is set to End at once.
            setLoadMoreStatus2(LoadMoreStatus.End)
            // position indexes the nested adapter's own data, so the clicked row's id comes from
            // the copied list. Type 2 opens short-video detail and type 1 opens the player with
            // the position as a string. Any other type opens the reader.
            setOnItemClickListener { _, _, position ->
                when (item.type){
                    2 -> ShortVideoDetailActivity.startActivity(this@SearchRankAdapter.context, data[position].id, null, null, null, "searchPage", "", data[position].id)
                    1 -> PlayActivity.startActivity(this@SearchRankAdapter.context, data[position].id, null, "searchPage", position.toString(), null)
                    else -> ReadActivity.startActivity(this@SearchRankAdapter.context, data[position].id, false, "", false, "", "", "")
                }
            }
        }
    }
}
