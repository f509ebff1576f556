/*
 * Binds one drama from the user's viewing history into a staggered card. It fills the same layout
 * binding as the novel history provider, in the same steps: rounded cover, corner mark, an
 * optional progress row, and the title. A click on the card calls videoMediaClick with the drama
 * and report data tagged with pageId and the item's position.
 */
package com.example.sadas.brvah.provider

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.VIDEO_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateUserHistoryMediaStaggeredBinding
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

/**
 * 用户观看历史瀑布流短剧
 */
class UserHistoryVideoMediaStaggeredProvider(
    val pageId: String,
    val videoMediaClick: (VideoMediaInfo, TemplateReportData) -> Unit
) : BaseItemBindingViewHolderProvider<TemplateUserHistoryMediaStaggeredBinding, TemplateVideoMediaStaggered>(
    VIDEO_MEDIA_STAGGERED_ITEM_TYPE
) {
    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateUserHistoryMediaStaggeredBinding,
        templateItem: TemplateVideoMediaStaggered
    ) {
        // Only the last row shows the spacer, for example index 9 of 10 items. If the adapter is
        // null, the size falls back to 0 and no row matches.
        binding.vEmpty.visibility = if (helper.layoutPosition == (getAdapter()?.data?.size ?: 0) - 1) View.VISIBLE else View.GONE
        // Each corner is rounded by 10dp, converted to pixels with dpToPx.
        binding.ivMediaStaggeredImage.loadImage(templateItem.videoMedia.imageUrl, ImageOptions().apply {
            topLeftRadius = 10f.dpToPx()
            topRightRadius = 10f.dpToPx()
            bottomLeftRadius = 10f.dpToPx()
            bottomRightRadius = 10f.dpToPx()
        })
        binding.ivMark.markFlag(
            templateItem.videoMedia.subscriptType,
            true,
            templateItem.videoMedia.needVip,
            10f
        )
        // The row is visible only when the episode index is non-null and the percent string is
        // neither null nor empty.
        binding.llPlayRecordContainer.visibility =
            if (templateItem.videoMedia.playRecordIndex != null && templateItem.videoMedia.playRecordPercent.isNullOrEmpty().not())
                View.VISIBLE
            else
                View.GONE
        // The texts are written only when the row was just made visible. When the row is hidden,
        // earlier text stays in the views unseen.
        if (binding.llPlayRecordContainer.isVisible) {
            binding.tvPlayRecordIndexText.text =
                String.format(context.getStringCompat(R.string.sub_episode_index_text), templateItem.videoMedia.playRecordIndex)
            binding.tvPlayRecordPercentText.text = templateItem.videoMedia.playRecordPercent
            // The percent text copies the episode text's typeface.
            binding.tvPlayRecordPercentText.typeface = binding.tvPlayRecordIndexText.typeface
        }
        binding.tvMediaStaggeredName.text = templateItem.videoMedia.name
        // The report data carries classify "drama", dramaNameCn as the target name, and the
        // template position rather than layoutPosition.
        binding.fmContainer.singleClick {
            videoMediaClick(
                templateItem.videoMedia,
                TemplateReportData(
                    pageId = pageId,
                    instanceName = "我的页面历史记录",
                    instanceType = "2",
                    position = templateItem.position.toString(),
                    classify = "drama",
                    targetName = templateItem.videoMedia.dramaNameCn
                )
            )
        }
    }
}
