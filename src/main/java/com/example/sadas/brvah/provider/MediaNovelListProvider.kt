/*
 * Binds one novel entry into a recycled list row. It picks a background shape from the row's place
 * in the list, then fills the cover, title, play count, description and up to two tag labels from
 * item.media. It also sets a click on the content area that passes the media, with a
 * TemplateReportData built from pageId and item.position, to mediaClick.
 */
package com.example.sadas.brvah.provider

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_NOVEL_LIST_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.ItemNovelStoreMoreFunBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

/**
 * 小说列表条目 Provider
 */
class MediaNovelListProvider(
    val mediaClick: (MediaInfo, TemplateReportData) -> Unit,
    val pageId: String,
) : BaseItemBindingViewHolderProvider<ItemNovelStoreMoreFunBinding, TemplateMediaNovelList>(MEDIA_NOVEL_LIST_ITEM_TYPE) {
    override fun convertPlus(
        helper: BaseViewHolder,
        binding: ItemNovelStoreMoreFunBinding,
        item: TemplateMediaNovelList
    ) {
        // 背景赋值
        binding.clContent.let {
            // Order matters: item.position 0 takes the top-rounded shape before the last-row test,
            // so a one-item list gets only top corners. With 5 items, layoutPosition 4 gives 5 ==
            // 5 and the bottom shape, and a null adapter never matches.
            when {
                item.position == 0 -> it.setBackgroundResource(R.drawable.shape_solid_bg_color_three_top_left_right_20)
                getAdapter()?.data?.size == helper.layoutPosition + 1 -> it.setBackgroundResource(R.drawable.shape_solid_bg_color_three_bottom_left_right_20)
                else -> it.setBackgroundColor(ContextCompat.getColor(it.context,
                    R.color.text_color_three))
            }
        }
        // The 10dp corner radius is converted to whole pixels for the current screen density.
        binding.ivCover.loadImage(item.media.imageUrl, ImageOptions().apply {
            cornersRadius = 10f.dpToPx().toInt()
        })
        binding.tvTitle.text = item.media.name
        binding.tvYdl.text = item.media.playCount.toString()
        binding.tvDesc.text = item.media.description
        // Splitting "a,,b" gives a, "", b and the filter keeps a and b; an empty tagNames leaves
        // no tags, so both labels are hidden.
        val tagNames = item.media.tagNames.split(",").filter { it.isNotBlank() }
        binding.tvLab1.apply {
            visibility = if (tagNames.isNotEmpty()) View.VISIBLE else View.GONE
            // getOrNull with an empty fallback clears text left by a recycled row instead of
            // throwing when there are fewer tags.
            text = tagNames.getOrNull(0) ?: ""
        }
        binding.tvLab2.apply {
            visibility = if (tagNames.size > 1) View.VISIBLE else View.GONE
            text = tagNames.getOrNull(1) ?: ""
        }
        binding.clContent.singleClick {
            mediaClick.invoke(item.media,
                TemplateReportData(pageId,
                    "小说首页瀑布流",
                    "8",
                    item.position.toString(),
                    item.media.jumpType,
                    item.media.albumNameCn))
        }
    }
}
