/*
 * Binds a paged media template: a title, a grid of media cards showing one page of the template's
 * media list, and a change-batch button that steps through the pages. Each bind builds a new card
 * adapter seeded with the getSafeSubList result for the template's current page index and page
 * count, and installs a GridLayoutManager with spanCount columns. The page index is stored on the
 * template item itself, so the page the button moves to is still shown after a rebind. The button
 * swaps the adapter's list in place. Card clicks pass the media and a TemplateReportData to
 * mediaClick, and button clicks first send a click report tagged with clickType.
 */
package com.example.sadas.brvah.provider

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_TURN_ITEM_TYPE
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.ItemMediaTurnBinding
import com.example.sadas.databinding.TemplateMediaTurnBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.getSafeSubList
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.ClickReportData
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import com.example.sadas.view.SadaTextView

/**
 * 媒资-分页
 *
 * @param mediaClick Function2<MediaInfo, TemplateReportData, Unit>
 * @param spanCount Int
 * @param clickType String
 * @param pageId String
 * @param isRecommend Boolean 是否是推荐接口
 * @param tabId Int
 */
class MediaTurnProvider(
    val mediaClick: (mediaInfo: MediaInfo, templateReportData: TemplateReportData) -> Unit,
    val spanCount: Int,
    val clickType: String,
    val pageId: String,
    val isRecommend: Boolean = false,
    var tabId: Int = -1,
) : BaseItemBindingViewHolderProvider<TemplateMediaTurnBinding, TemplateMediaTurn>(MEDIA_TURN_ITEM_TYPE) {

    override fun convertPlus(
        helper: BaseViewHolder, binding: TemplateMediaTurnBinding, templateItem: TemplateMediaTurn
    ) {

        // Kept for the click handler, which reports each card's position as its index in the full
        // list rather than within the current page; indexOf gives the first equal element, or -1
        // (sent as "-1") if none matches.
        val mediaList = templateItem.mediaList

        // A tabId of -1, the default, selects bg_color_one; any other value selects
        // bg_color_forty_seven.
        binding.cslContainer.setBackgroundResource(
            if (this.tabId == -1) R.color.bg_color_one else R.color.bg_color_forty_seven
        )

        // 媒体分页标题
        binding.tvMediaTurnTitle.text = templateItem.mediaTurnTitle

        // 媒资list adapter
        val mediaTurnMediaAdapter =
            object : BaseBindingAdapter<ItemMediaTurnBinding, MediaInfo>(
                getSafeSubList(
                    templateItem.mediaList, templateItem.currentTurnPageIndex, templateItem.pageCount
                ).toMutableList()
            ) {
                override fun convertPlus(
                    itemBinding: ItemMediaTurnBinding, item: MediaInfo
                ) {
                    // 前景图
                    itemBinding.ivMediaTurnImage.loadImage(
                        item.imageUrl, ImageOptions().apply {
                            // Two columns get 14dp top corners and every other span count gets
                            // 12dp; the background shapes, the card container and the corner mark
                            // below follow the same choice.
                            topLeftRadius = if (spanCount == 2) 14F.dpToPx() else 12F.dpToPx()
                            topRightRadius = if (spanCount == 2) 14F.dpToPx() else 12F.dpToPx()
                        }
                    )
                    itemBinding.ivMediaTurnImage.setBackgroundResource(
                        if (spanCount == 2) R.drawable.shape_solid_bg_color_seventeen_top_left_right_14 else R.drawable.shape_solid_bg_color_seventeen_top_left_right_12
                    )

                    // 背景
                    itemBinding.cslContainer.setBackgroundResource(
                        if (spanCount == 2) R.drawable.shape_solid_bg_color_three_14 else R.drawable.shape_solid_bg_color_three_12
                    )

                    // 角标
                    itemBinding.ivMark.isVisible = item.subscriptType != 0
                    // The mark is hidden when subscriptType is 0, but markFlag is still called
                    // with the 14 or 12 size that follows the span count.
                    itemBinding.ivMark.markFlag(
                        item.subscriptType,
                        false,
                        false,
                        if (spanCount == 2) 14F else 12F
                    )

                    // 完结状态
                    itemBinding.tvMediaFinishState.setBackgroundResource(
                        if (item.finished) R.drawable.shape_solid_bg_color_fourteen_3 else R.drawable.shape_solid_bg_color_thirteen_3
                    )
                    itemBinding.tvMediaFinishState.text =
                        getStringCompat(
                            itemBinding.tvMediaFinishState.context,
                            if (item.finished) R.string.media_finished_text else R.string.media_not_finished_text
                        )

                    // 媒资名称
                    itemBinding.tvMediaName.text = item.name

                    itemBinding.flMediaTypeContainer.run {
                        // The tag container is reused across binds, so old type tags are cleared
                        // first; otherwise every rebind would append another full set.
                        removeAllViews()
                        if (item.typeName.isEmpty()) {
                            this.isVisible = false
                        } else {
                            // typeName is comma-separated and each piece becomes its own tag, so
                            // "a,b" yields two tags.
                            item.typeName.split(",").forEach { typeName ->
                                this.addView(
                                    SadaTextView(itemBinding.flMediaTypeContainer.context).also {
                                        it.text = typeName
                                        it.textSize = 9F
                                        it.setTextColor(getColorCompat(it.context, R.color.text_color_fourteen))
                                        it.setBackgroundResource(R.drawable.shape_solid_bg_color_fifteen_3)
                                        // Uses 5dp horizontal and 3dp vertical padding, converted
                                        // to pixels and truncated to whole ints.
                                        it.setPadding(
                                            5F.dpToPx().toInt(), 3F.dpToPx().toInt(), 5F.dpToPx().toInt(), 3F.dpToPx().toInt()
                                        )
                                    })
                            }
                            this.isVisible = true
                        }
                    }

                    // 卡片点击事件
                    itemBinding.cslContainer.singleClick {
                        // The page size picks the reported instance type: 9 per page reports "11",
                        // 6 reports "10", and any other size, such as 4, reports "3".
                        mediaClick.invoke(
                            item, TemplateReportData(
                                pageId = pageId,
                                instanceName = templateItem.instanceName,
                                instanceType = when (templateItem.pageCount) {
                                    9 -> {
                                        "11"
                                    }

                                    6 -> {
                                        "10"
                                    }

                                    else -> {
                                        "3"
                                    }
                                },
                                position = mediaList.indexOf(item).toString(),
                                classify = item.jumpType,
                                targetName = item.albumNameCn
                            )
                        )
                    }
                }
            }

        // 媒资List
        binding.rvMediaTurnList.run {
            // A new GridLayoutManager with spanCount columns and the new adapter are set on every
            // bind, replacing whatever the recycled view held.
            layoutManager = GridLayoutManager(this@MediaTurnProvider.context, spanCount)
            adapter = mediaTurnMediaAdapter
        }

        // 换一批按钮
        binding.llChangeOnceContainer.run {
            // Shown only when there is more than one page, since with a single page the button
            // would only reload the same list.
            isVisible = templateItem.totalTurnPageCount > 1
            singleClick {
                // The click is reported before the page index changes.
                ReportDataHelper.reportEvent(
                    "eventClick", ClickReportData(clickType)
                )
                // Moves to the next page and wraps after the last, so with 3 pages the index runs
                // 0, 1, 2, 0. Because the index is written back to the template item, later binds
                // start from it.
                if (templateItem.currentTurnPageIndex == templateItem.totalTurnPageCount - 1) {
                    templateItem.currentTurnPageIndex = 0
                } else {
                    templateItem.currentTurnPageIndex++
                }
                // Replaces the list inside the existing adapter instead of building a new one; the
                // card click handlers read templateItem when clicked, so their reports reflect the
                // current state.
                mediaTurnMediaAdapter.setList(
                    getSafeSubList(
                        templateItem.mediaList, templateItem.currentTurnPageIndex, templateItem.pageCount
                    )
                )
            }
        }
    }
}
