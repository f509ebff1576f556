/*
 * Binds one novel from the user's viewing history into a staggered card. It loads the cover with
 * rounded corners, sets a corner mark, and shows the last-read episode and percentage when both
 * are known. It then sets the title and routes a click on the card to the novelMediaClick
 * callback. That callback receives the novel together with report data built from pageId and the
 * item's own position. The drama history provider fills the same layout binding in the same order.
 */
package com.example.sadas.brvah.provider

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.NOVEL_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateUserHistoryMediaStaggeredBinding
import com.example.sadas.entity.NovelMediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

/**
 * 用户观看历史瀑布流小说
 */
class UserHistoryNovelMediaStaggeredProvider(
    val novelMediaClick: (NovelMediaInfo, TemplateReportData) -> Unit,
    val pageId: String
) : BaseItemBindingViewHolderProvider<TemplateUserHistoryMediaStaggeredBinding, TemplateNovelMediaStaggered>(
    NOVEL_MEDIA_STAGGERED_ITEM_TYPE
) {
    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateUserHistoryMediaStaggeredBinding,
        templateItem: TemplateNovelMediaStaggered
    ) {
        // The spacer shows only on the last adapter row: with 5 items, only layoutPosition 4 shows
        // it. With no adapter, the size falls back to 0 and the target becomes -1, so no row shows
        // it.
        binding.vEmpty.visibility = if (helper.layoutPosition == (getAdapter()?.data?.size ?: 0) - 1) View.VISIBLE else View.GONE
        // All four corners get the same 10dp radius, converted to pixels through dpToPx.
        binding.ivMediaStaggeredImage.loadImage(templateItem.novelMedia.imageUrl, ImageOptions().apply {
            topLeftRadius = 10f.dpToPx()
            topRightRadius = 10f.dpToPx()
            bottomLeftRadius = 10f.dpToPx()
            bottomRightRadius = 10f.dpToPx()
        })
        binding.ivMark.markFlag(
            templateItem.novelMedia.subscriptType,
            true,
            templateItem.novelMedia.needVip,
            10f
        )
        // The progress row needs both a non-null episode index and a non-empty percent string. If
        // either is missing, the whole row is hidden.
        binding.llPlayRecordContainer.visibility =
            if (templateItem.novelMedia.playRecordIndex != null && templateItem.novelMedia.playRecordPercent.isNullOrEmpty().not())
                View.VISIBLE
            else
                View.GONE
        // This reads back the visibility just set, so the texts are filled only when the row is
        // shown. A hidden row keeps whatever text it held before.
        if (binding.llPlayRecordContainer.isVisible) {
            binding.tvPlayRecordIndexText.text =
                String.format(context.getStringCompat(R.string.sub_episode_index_text), templateItem.novelMedia.playRecordIndex)
            binding.tvPlayRecordPercentText.text = templateItem.novelMedia.playRecordPercent
            // Gives the percent text the same typeface as the episode text so both read alike.
            binding.tvPlayRecordPercentText.typeface = binding.tvPlayRecordIndexText.typeface
        }
        binding.tvMediaStaggeredName.text = templateItem.novelMedia.name
        // The report uses templateItem.position, not the adapter position. It uses novelNameCn
        // rather than name as the target name, and marks the entry with classify "novel".
        binding.fmContainer.singleClick {
            novelMediaClick(
                templateItem.novelMedia,
                TemplateReportData(
                    pageId = pageId,
                    instanceName = "我的页面历史记录",
                    instanceType = "2",
                    position = templateItem.position.toString(),
                    classify = "novel",
                    targetName = templateItem.novelMedia.novelNameCn
                )
            )
        }
    }
}
