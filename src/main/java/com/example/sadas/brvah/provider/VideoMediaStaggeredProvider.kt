/*
 * Binds one staggered video-media item to its views. It loads the cover, draws the corner mark,
 * chooses which play-record row and description are visible, and fills the record, update-count,
 * name and description texts. It also sets a click handler that passes the media and a report
 * record to the caller's callback. The base provider is built with VIDEO_MEDIA_STAGGERED_ITEM_TYPE
 * and hands convertPlus the holder, its binding and the item. Each visibility and record text is
 * assigned on both branches, so a recycled holder keeps nothing from an earlier item.
 */
package com.example.sadas.brvah.provider

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.VIDEO_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateVideoMediaStaggeredBinding
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions

/**
 * pageId is only used in click report data. isHistoryPage defaults to false, which gives the
 * inline record row with the description.
 */
class VideoMediaStaggeredProvider(
    val pageId: String,
    val videoMediaClick: (VideoMediaInfo, TemplateReportData) -> Unit,
    val isHistoryPage: Boolean = false
) :
    BaseItemBindingViewHolderProvider<TemplateVideoMediaStaggeredBinding, TemplateVideoMediaStaggered>(
        VIDEO_MEDIA_STAGGERED_ITEM_TYPE
    ) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateVideoMediaStaggeredBinding,
        templateItem: TemplateVideoMediaStaggered
    ) {
        // Only the top corners are rounded, by 14dp each; the bottom corners keep square edges.
        binding.ivVideoMediaStaggeredImage.loadImage(templateItem.videoMedia.imageUrl, ImageOptions().apply {
            this.topLeftRadius = 14f.dpToPx()
            this.topRightRadius = 14f.dpToPx()
        })
        binding.ivMark.markFlag(
            templateItem.videoMedia.subscriptType,
            true,
            templateItem.videoMedia.needVip,
            14f
        )
        // On history pages the second record row is shown even when no record exists; its texts
        // are then blank.
        if (isHistoryPage) {
            binding.llVideoPlayRecordContainer.visibility = View.GONE
            binding.llVideoPlayRecordContainer2.visibility = View.VISIBLE
            binding.tvVideoMediaStaggeredDesc.visibility = View.GONE
        } else {
            // Both values are needed for the row to show. For example, index 3 with an empty
            // percent gives GONE, and a null index with "40%" also gives GONE.
            binding.llVideoPlayRecordContainer.visibility = if (templateItem.videoMedia.playRecordIndex != null
                && !templateItem.videoMedia.playRecordPercent.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.llVideoPlayRecordContainer2.visibility = View.GONE
            binding.tvVideoMediaStaggeredDesc.visibility = View.VISIBLE
        }
        // Texts are filled even on history pages, where the second container is always visible; if
        // either value is missing, the texts are cleared so a recycled holder shows no previous
        // item's record.
        if (templateItem.videoMedia.playRecordIndex != null && !templateItem.videoMedia.playRecordPercent.isNullOrEmpty()) {
            binding.tvVideoPlayRecordIndexText.text = String.format(
                getStringCompat(context, R.string.sub_episode_index_text),
                templateItem.videoMedia.playRecordIndex
            )
            binding.tvVideoPlayRecordIndexText2.text = binding.tvVideoPlayRecordIndexText.text
            binding.tvVideoPlayRecordPercentText.text = templateItem.videoMedia.playRecordPercent
            // The percent texts copy the index text's typeface, so all four record labels render
            // alike.
            binding.tvVideoPlayRecordPercentText.typeface = binding.tvVideoPlayRecordIndexText.typeface
            binding.tvVideoPlayRecordPercentText2.text = binding.tvVideoPlayRecordPercentText.text
            binding.tvVideoPlayRecordPercentText2.typeface = binding.tvVideoPlayRecordPercentText.typeface
        } else {
            binding.tvVideoPlayRecordIndexText.text = ""
            binding.tvVideoPlayRecordIndexText2.text = ""
            binding.tvVideoPlayRecordPercentText.text = ""
            binding.tvVideoPlayRecordPercentText2.text = ""
        }
        // A finished media shows the finished text whatever its updateCount is; otherwise
        // updateCount fills the resource format.
        binding.tvVideoMediaStaggeredUpdateCount.text = if (templateItem.videoMedia.finished) {
            getStringCompat(context, R.string.media_finished_text)
        } else {
            String.format(
                getStringCompat(context, R.string.media_update_count_text),
                templateItem.videoMedia.updateCount
            )
        }
        binding.tvVideoMediaStaggeredName.text = templateItem.videoMedia.name
        binding.tvVideoMediaStaggeredDesc.text = templateItem.videoMedia.description
        binding.fmContainer.singleClick {
            // The report record is built at click time from the item's position, turned into a
            // string, and the Chinese drama name.
            videoMediaClick(
                templateItem.videoMedia, TemplateReportData(
                    pageId, "短剧瀑布流", "2", templateItem.position.toString(),
                    "drama", templateItem.videoMedia.dramaNameCn
                )
            )
        }
    }
}
