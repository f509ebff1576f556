/*
 * Binds one media card in the history staggered grid from a TemplateMediaStaggered item.
 * convertPlus sizes the cover to the media's aspect ratio and loads it with rounded corners, shows
 * a play-progress row and a corner mark when the data allows, and forwards card taps to mediaClick
 * with report data built from pageId and the item's position.
 */
package com.example.sadas.brvah.provider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateUserHistoryMediaStaggeredBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

/**
 * 我的页面历史记录瀑布流的Provider
 */
class UserHistoryMediaStaggeredProvider(
        val mediaClick: (mediaInfo: MediaInfo, templateReportData: TemplateReportData) -> Unit,
        val pageId: String
) : BaseItemBindingViewHolderProvider<TemplateUserHistoryMediaStaggeredBinding, TemplateMediaStaggered>(MEDIA_STAGGERED_ITEM_TYPE) {
    /**
     * The bottom spacer vEmpty shows only on the adapter's last row; with no adapter the size
     * counts as 0, so the target becomes -1 and no row matches.
     */
    override fun convertPlus(helper: BaseViewHolder, binding: TemplateUserHistoryMediaStaggeredBinding, templateItem: TemplateMediaStaggered) {

        //处理底部占位view
        binding.vEmpty.isVisible = helper.layoutPosition == (getAdapter()?.data?.size ?: 0) - 1

        // The ratio string is written into the ConstraintLayout params and the params are set back
        // so the cover lays out at that ratio.
        binding.ivMediaStaggeredImage.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = templateItem.media.imageRatio
            layoutParams = params
            // A ratio of exactly "1:1" picks squareImageUrl; any other ratio uses imageUrl.
            val imageUrl = if (templateItem.media.imageRatio == "1:1") templateItem.media.squareImageUrl else templateItem.media.imageUrl
            loadImage(
                    imageUrl,
                    ImageOptions().apply {
                        topLeftRadius = 10f.dpToPx()
                        topRightRadius = 10f.dpToPx()
                        bottomLeftRadius = 10f.dpToPx()
                        bottomRightRadius = 10f.dpToPx()
                    })
        }

        // The progress row needs both a non-null episode index and a non-empty percent.
        binding.llPlayRecordContainer.isVisible = templateItem.media.playRecordIndex != null && !templateItem.media.playRecordPercent.isNullOrEmpty()

        binding.ivMark.markFlag(templateItem.media.subscriptType, true, templateItem.media.needVip, 10f)

        // The texts are set only while the row is visible.
        if (binding.llPlayRecordContainer.isVisible) {
            binding.tvPlayRecordIndexText.text = String.format(context.getStringCompat(R.string.sub_episode_index_text), templateItem.media.playRecordIndex)
            binding.tvPlayRecordPercentText.text = templateItem.media.playRecordPercent
            binding.tvPlayRecordPercentText.typeface = binding.tvPlayRecordIndexText.typeface
        }

        binding.tvMediaStaggeredName.text = templateItem.media.name

        binding.fmContainer.singleClick {
            // The report carries pageId, a fixed page label, "2", the position as a string,
            // "album" and the media's albumNameCn.
            mediaClick(templateItem.media, TemplateReportData(pageId, "我的页面历史记录", "2", templateItem.position.toString(), "album", templateItem.media.albumNameCn))

        }
    }
}
