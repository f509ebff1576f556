/*
 * Binds one novel card in a staggered list from a TemplateNovelMediaStaggered item. The card shows
 * a cover image with rounded top corners, backgrounds matched to the corner radius, a mark, an
 * optional play-record row, an update or finished label and the name. The provider is built with
 * the radius, page id and click callback, and convertPlus reads them on every bind. A click on the
 * card passes the novel and a TemplateReportData to that callback.
 */
package com.example.sadas.brvah.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.NOVEL_MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateNovelMediaStaggeredBinding
import com.example.sadas.entity.NovelMediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions

/**
 * Registered for NOVEL_MEDIA_STAGGERED_ITEM_TYPE; radius is in dp and drives both the image
 * corners and the choice of background drawables.
 */
class NovelMediaStaggeredProvider(
    val novelMediaClick: (NovelMediaInfo, TemplateReportData) -> Unit,
    val pageId: String,
    val radius: Float,
    val isRecommendPage: Boolean = false,
    val isHistoryPage: Boolean = false
): BaseItemBindingViewHolderProvider<TemplateNovelMediaStaggeredBinding, TemplateNovelMediaStaggered>(NOVEL_MEDIA_STAGGERED_ITEM_TYPE) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateNovelMediaStaggeredBinding,
        templateItem: TemplateNovelMediaStaggered
    ) {
        binding.ivNovelMediaStaggeredImage.loadImage(
            templateItem.novelMedia.imageUrl,
            ImageOptions().apply {
                // Only the top two corners are rounded here; the bottom edge of the image keeps
                // square corners.
                topLeftRadius = radius.dpToPx()
                topRightRadius = radius.dpToPx()
            }
        )
        // The Float radius is compared exactly: 12 and 14 pick their own drawables, and any other
        // value, such as 16 or 20, falls to the 20 set, so the drawable corners match the image
        // corners only for 12, 14 and 20.
        if (radius == 12f) {
            binding.cslContainer.setBackgroundResource(R.drawable.shape_solid_bg_color_three_12)
            binding
                .ivNovelMediaStaggeredImage
                .setBackgroundResource(R.drawable.shape_solid_bg_color_seventeen_top_left_right_12)
        } else if (radius == 14f) {
            binding.cslContainer.setBackgroundResource(R.drawable.shape_solid_bg_color_three_14)
            binding
                .ivNovelMediaStaggeredImage
                .setBackgroundResource(R.drawable.shape_solid_bg_color_seventeen_top_left_right_14)
        } else {
            binding.cslContainer.setBackgroundResource(R.drawable.shape_solid_bg_color_three_20)
            binding
                .ivNovelMediaStaggeredImage
                .setBackgroundResource(R.drawable.shape_solid_bg_color_seventeen_top_left_right_20)
        }
        binding.ivMark.markFlag(templateItem.novelMedia.subscriptType, true,
            templateItem.novelMedia.needVip, radius)
        // The row shows only when both values exist: index 3 with percent "45%" is visible, while
        // a null index or a null or empty percent hides it.
        binding.llPlayRecordContainer.visibility =
            if (templateItem.novelMedia.playRecordIndex != null &&
                !templateItem.novelMedia.playRecordPercent.isNullOrEmpty()) View.VISIBLE
            else View.GONE
        // Texts are set only when the row is visible; a hidden row keeps whatever text a recycled
        // holder left in it.
        if (binding.llPlayRecordContainer.visibility == View.VISIBLE) {
            binding.tvPlayRecordIndexText.text = String.format(
                context.getStringCompat(R.string.sub_episode_index_text), templateItem.novelMedia.playRecordIndex)
            binding.tvPlayRecordPercentText.text = templateItem.novelMedia.playRecordPercent
            // The percent text copies the index text's typeface, so both parts of the record row
            // use the same font.
            binding.tvPlayRecordPercentText.typeface = binding.tvPlayRecordIndexText.typeface
        }

        //已完结文字展示
        binding.tvNovelMediaStaggeredUpdateCount.text =
            if (templateItem.novelMedia.finished) context.getStringCompat(R.string.media_finished_text)
            else String.format(
                context.getStringCompat(R.string.media_update_count_text),
                templateItem.novelMedia.updateCount
            )

        binding.tvNovelMediaStaggeredName.text = templateItem.novelMedia.name
        // The listener is reset on each bind, so a recycled view reports the item it currently
        // shows; the reported position comes from templateItem.position.
        binding.fmContainer.singleClick {
            novelMediaClick(
                templateItem.novelMedia,
                TemplateReportData(
                    pageId,
                    "小说瀑布流",
                    "2",
                    templateItem.position.toString(),
                    "novel",
                    templateItem.novelMedia.novelNameCn
                )
            )
        }
    }
}
