/*
 * Binds one media item into a card in a staggered grid, using the layout's view binding. The
 * card's shape follows the item's image ratio, and its corners and backgrounds follow the
 * constructor's radius. On the history page a second play-record row is shown and the description
 * is hidden; on other pages the first row appears only when both record values exist. A click
 * passes the media and a report record built from the page id and the item position to the
 * supplied callback.
 */
package com.example.sadas.brvah.provider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateMediaStaggeredBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions

class MediaStaggeredProvider(
    val mediaClick: (MediaInfo, TemplateReportData) -> Unit,
    val pageId: String,
    val radius: Float,
    val isRecommendPage: Boolean = false,
    val isHaveFun: Boolean = false,
    val isHistoryPage: Boolean = false
) :
    BaseItemBindingViewHolderProvider<TemplateMediaStaggeredBinding, TemplateMediaStaggered>(
        MEDIA_STAGGERED_ITEM_TYPE
    ) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaStaggeredBinding,
        templateItem: TemplateMediaStaggered
    ) {
        // The ratio string goes into the image's ConstraintLayout dimensionRatio before loading,
        // so each card reserves a height from its own ratio, for example "3:4" makes it taller
        // than wide.
        binding.ivMediaStaggeredImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = templateItem.media.imageRatio
        }
        // Only the exact string "1:1" picks squareImageUrl; any other ratio, such as "3:4", uses
        // imageUrl. Only the top two corners are rounded, and the radius is converted from dp to
        // pixels.
        binding.ivMediaStaggeredImage.loadImage(
            if (templateItem.media.imageRatio == "1:1") {
                templateItem.media.squareImageUrl
            } else {
                templateItem.media.imageUrl
            },
            ImageOptions().apply {
                topLeftRadius = dpToPx(radius)
                topRightRadius = dpToPx(radius)
            }
        )
        // The radius is matched as an exact Float: 12f and 14f get their own drawables, and any
        // other value, such as 16f, falls to the 20 set, while the image corners above still use
        // the real radius.
        when (radius) {
            12f -> {
                binding.cslContainer.setBackgroundResource(R.drawable.shape_solid_bg_color_three_12)
                binding.ivMediaStaggeredImage.setBackgroundResource(R.drawable.shape_solid_bg_color_seventeen_top_left_right_12)
            }

            14f -> {
                binding.cslContainer.setBackgroundResource(R.drawable.shape_solid_bg_color_three_14)
                binding.ivMediaStaggeredImage.setBackgroundResource(R.drawable.shape_solid_bg_color_seventeen_top_left_right_14)
            }

            else -> {
                binding.cslContainer.setBackgroundResource(R.drawable.shape_solid_bg_color_three_20)
                binding.ivMediaStaggeredImage.setBackgroundResource(R.drawable.shape_solid_bg_color_seventeen_top_left_right_20)
            }
        }
        binding.ivMark.markFlag(
            templateItem.media.subscriptType,
            true,
            templateItem.media.needVip,
            radius
        )
        // Both branches set all three views, so a recycled holder never keeps the visibility of an
        // earlier page mode. For example, index 3 with percent "45%" shows the first row, and
        // index 3 with an empty or null percent hides it.
        if (isHistoryPage) {
            binding.llPlayRecordContainer.isVisible = false
            binding.llPlayRecordContainer2.isVisible = true
            binding.tvMediaStaggeredDesc.isVisible = false
        } else {
            binding.llPlayRecordContainer.isVisible =
                templateItem.media.playRecordIndex != null && templateItem.media.playRecordPercent.isNullOrEmpty()
                    .not()
            binding.llPlayRecordContainer2.isVisible = false
            binding.tvMediaStaggeredDesc.isVisible = true

        }
        // Record texts are written only when both values exist. Without them the texts are
        // cleared so a recycled holder shows no previous item's record.
        if (templateItem.media.playRecordIndex != null && templateItem.media.playRecordPercent.isNullOrEmpty()
                .not()
        ) {
            binding.tvPlayRecordIndexText.text = String.format(
                context.getStringCompat(R.string.sub_episode_index_text),
                templateItem.media.playRecordIndex
            )
            // The second row copies the first row's texts, so both layouts show the same record.
            // The percent views take the index view's typeface to match its style.
            binding.tvPlayRecordIndexText2.text = binding.tvPlayRecordIndexText.text
            binding.tvPlayRecordPercentText.text = templateItem.media.playRecordPercent
            binding.tvPlayRecordPercentText.typeface = binding.tvPlayRecordIndexText.typeface
            binding.tvPlayRecordPercentText2.text = binding.tvPlayRecordPercentText.text
            binding.tvPlayRecordPercentText2.typeface = binding.tvPlayRecordIndexText.typeface
        } else {
            binding.tvPlayRecordIndexText.text = ""
            binding.tvPlayRecordIndexText2.text = ""
            binding.tvPlayRecordPercentText.text = ""
            binding.tvPlayRecordPercentText2.text = ""
        }
        // A finished item shows the finished text; otherwise updateCount is formatted into the
        // update-count resource string.
        binding.tvMediaStaggeredUpdateCount.text =
            if (templateItem.media.finished) {
                context.getStringCompat(R.string.media_finished_text)
            } else {
                String.format(
                    context.getStringCompat(R.string.media_update_count_text),
                    templateItem.media.updateCount
                )
            }
        binding.tvMediaStaggeredName.text = templateItem.media.name
        binding.tvMediaStaggeredDesc.text = templateItem.media.description
        // The handler captures this bind's templateItem, so the next bind of the holder replaces
        // it. The report gets pageId, a fixed section label, type code "2", the position as text,
        // the kind "album" and albumNameCn.
        binding.fmContainer.singleClick {
            mediaClick(
                templateItem.media,
                TemplateReportData(
                    pageId,
                    "有声书瀑布流",
                    "2",
                    "${templateItem.position}",
                    "album",
                    templateItem.media.albumNameCn
                )
            )
        }
    }
}
