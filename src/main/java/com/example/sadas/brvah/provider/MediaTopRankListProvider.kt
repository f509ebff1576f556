/*
 * Shows a titled block of ranking lists, where each list is a titled row of media cards. Each bind
 * creates a fresh outer adapter over a copy of the lists, and each outer row creates its own inner
 * adapter over a copy of its media. The inner rows draw the image, a rank badge, the name, the
 * play count and type chips, and pass clicks with report data to mediaClick. After binding, the
 * outer list jumps to its last list.
 */
package com.example.sadas.brvah.provider

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_TOP_RANK_LIST_ITEM_TYPE
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.ItemMediaTopRankBinding
import com.example.sadas.databinding.ItemMediaTopRankListBinding
import com.example.sadas.databinding.TemplateMediaTopRankListBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.rankTop
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import com.example.sadas.view.SadaTextView

// 榜单
class MediaTopRankListProvider(
    val pageId: String,
    val mediaClick: (MediaInfo, TemplateReportData) -> Unit,
    var tabId: Int = -1
) : BaseItemBindingViewHolderProvider<TemplateMediaTopRankListBinding, TemplateTopRankList>(MEDIA_TOP_RANK_LIST_ITEM_TYPE) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaTopRankListBinding,
        item: TemplateTopRankList
    ) {
        // The default tabId of -1 gets the first background color, and any other value gets the
        // second. Because tabId is a var, a change applies from the next bind on.
        binding.cslContainer.setBackgroundResource(if (tabId == -1) R.color.bg_color_one else R.color.bg_color_forty_seven)
        binding.tvTopRankListTitle.text = item.name
        // toMutableList gives the adapter its own list, so changes made through the adapter do not
        // alter item.topRankList.
        binding.rvTopRankList.adapter =
            object : BaseBindingAdapter<ItemMediaTopRankListBinding, TemplateTopRank>(
                item.topRankList.toMutableList()
            ) {
                override fun convertPlus(
                    binding: ItemMediaTopRankListBinding,
                    templateItem: TemplateTopRank
                ) {
                    // 子榜
                    binding.tvTopRankTitle.text = templateItem.topRankTitle
                    // Each outer row builds a new inner adapter over a copy of its mediaList,
                    // replacing whatever adapter the recycled row held before.
                    binding.rvTopRank.adapter =
                        object : BaseBindingAdapter<ItemMediaTopRankBinding, MediaInfo>(
                            templateItem.mediaList.toMutableList()
                        ) {
                            override fun convertPlus(
                                binding: ItemMediaTopRankBinding,
                                item: MediaInfo
                            ) {
                                binding.ivMediaTopRankImage.loadImage(
                                    item.imageUrl,
                                    ImageOptions().apply {
                                        cornersRadius = dpToPx((8f)).toInt()
                                    }
                                )
                                // data is this inner adapter's list, and indexOf finds the item's
                                // position by equality. That number, with 8f, goes to rankTop.
                                binding.ivRankFlag.rankTop(data.indexOf(item), 8f)
                                binding.tvMediaTopRankName.text = item.name
                                binding.tvMediaTopRankPlayCount.text = "${item.playCount}"
                                // removeAllViews runs first, so a recycled row does not collect
                                // chips from an earlier item. An empty typeName hides the
                                // container; "a,b" adds two chips, "a" and "b", and shows it.
                                binding.flMediaTopRankType.let {
                                    it.removeAllViews()
                                    if (item.typeName.isEmpty()) {
                                        it.isVisible = false
                                    } else {
                                        item.typeName.split(",").forEach { content->
                                            it.addView(SadaTextView(it.context).apply {
                                                text = content
                                                textSize = 9f
                                                setTextColor(getColorCompat(context, R.color.text_color_fourteen))
                                                setBackgroundResource(R.drawable.shape_solid_bg_color_fifteen_3)
                                                setPadding(dpToPx(5f).toInt(),dpToPx(3f).toInt(),dpToPx(5f).toInt(),dpToPx(3f).toInt())
                                            })
                                        }
                                        it.isVisible = true
                                    }
                                }
                                // The report uses the sub-list's instanceName as its section and
                                // type code "6". Its position comes from indexOf on
                                // templateItem.mediaList, which holds the same order as the
                                // adapter's copy.
                                binding.cslContainer.singleClick {
                                    mediaClick(
                                        item,
                                        TemplateReportData(
                                            pageId,
                                            templateItem.instanceName,
                                            "6",
                                            "${templateItem.mediaList.indexOf(item)}",
                                            item.jumpType,
                                            item.albumNameCn
                                        )
                                    )
                                }
                            }
                        }
                }
            }
        // Scrolls to the last list: with 4 entries, size - 1 gives position 3.
        binding.rvTopRankList.scrollToPosition(item.topRankList.size - 1)
    }

}
