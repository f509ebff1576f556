/*
 * Binds one drama as a full-width horizontal row. The row shows a cover with a configurable corner
 * radius, a corner mark, either a finished label or an update count, the name and the description.
 * A click calls videoMediaClick with report data labelled for this template. Spacers above the
 * first row and below the last are switched by adapter position. The radius constructor value
 * serves both the image corners and the corner mark.
 */
package com.example.sadas.brvah.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.VIDEO_MEDIA_HORIZONTAL_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateVideoMediaHorizontalBinding
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

/**
 * 短剧横向全宽
 */
class VideoMediaHorizontalProvider(
    val pageId: String,
    val radius: Float,
    val videoMediaClick: (VideoMediaInfo, TemplateReportData) -> Unit
) : BaseItemBindingViewHolderProvider<TemplateVideoMediaHorizontalBinding, TemplateVideoMediaHorizontal>(
    VIDEO_MEDIA_HORIZONTAL_ITEM_TYPE
) {
    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateVideoMediaHorizontalBinding,
        templateItem: TemplateVideoMediaHorizontal
    ) {
        // vEmpty and vEmpty2 appear only on the first row.
        binding.vEmpty.visibility = if (helper.layoutPosition == 0) View.VISIBLE else View.GONE
        binding.vEmpty2.visibility = if (helper.layoutPosition == 0) View.VISIBLE else View.GONE
        // This spacer shows only on the last row: with 3 items, layoutPosition 2 plus 1 equals the
        // size. A null adapter makes the size null, so the comparison fails and the spacer hides.
        // A single-item list shows all three spacers.
        binding.vEmpty3.visibility = if (helper.layoutPosition + 1 == getAdapter()?.data?.size) View.VISIBLE else View.GONE
        // radius is treated as dp, converted to pixels, then truncated to Int, dropping any
        // fraction.
        binding.ivVideoMediaHorizontalImage.loadImage(templateItem.videoMedia.imageUrl, ImageOptions().apply {
            cornersRadius = radius.dpToPx().toInt()
        })
        // Unlike the image, the corner mark receives radius unconverted.
        binding.ivMark.markFlag(
            templateItem.videoMedia.subscriptType,
            true,
            templateItem.videoMedia.needVip,
            radius
        )
        // A finished drama shows the fixed finished text. Otherwise updateCount is formatted into
        // the update-count string.
        binding.tvVideoMediaHorizontalUpdateCount.text =
            if (templateItem.videoMedia.finished) {
                context.getStringCompat(R.string.media_finished_text)
            } else {
                String.format(
                    context.getStringCompat(
                        R.string.media_update_count_text
                    ), templateItem.videoMedia.updateCount
                )
            }
        binding.tvVideoMediaHorizontalName.text = templateItem.videoMedia.name
        binding.tvVideoMediaStaggeredDesc.text = templateItem.videoMedia.description
        // The click report carries instanceType "12", classify "drama", the item's template
        // position and dramaNameCn.
        binding.llContainer.singleClick {
            videoMediaClick(
                templateItem.videoMedia,
                TemplateReportData(
                    pageId = pageId,
                    instanceName = "短剧横向全宽",
                    instanceType = "12",
                    position = templateItem.position.toString(),
                    classify = "drama",
                    targetName = templateItem.videoMedia.dramaNameCn
                )
            )
        }
    }
}
