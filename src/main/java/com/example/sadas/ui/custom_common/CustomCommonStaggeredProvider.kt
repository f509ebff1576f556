/*
 * Binds one staggered media card. The remainder of the item's list position divided by 3 picks the
 * side spacers and the container padding, so the outer and inner gaps change in a repeating
 * three-item cycle. The provider then loads the poster with rounded top corners, shows the
 * subscript mark and either finished text or an update count. Each click hands the media and a
 * freshly built TemplateReportData to the mediaClick callback supplied by the caller.
 */
package com.example.sadas.ui.custom_common

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_STAGGERED_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateCustomCommonStaggeredBinding
import com.example.sadas.entity.CommonStaggeredInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions

class CustomCommonStaggeredProvider(
    val mediaClick: (CommonStaggeredInfo, TemplateReportData) -> Unit, val pageId: String,
    val resourceType: Int
) :
    BaseItemBindingViewHolderProvider<TemplateCustomCommonStaggeredBinding, TemplateCustomCommonStaggered>(MEDIA_STAGGERED_ITEM_TYPE) {
    override fun convertPlus(
        helper: BaseViewHolder, binding: TemplateCustomCommonStaggeredBinding,
        templateItem: TemplateCustomCommonStaggered
    ) {
        // Example: position 7 gives 1, so both spacers are hidden. A negative position gives a
        // negative remainder, matches no branch, and leaves whatever visibility the recycled view
        // already had.
        when (templateItem.position % 3) {
            0 -> {
                binding.apply {
                    vSpaceLeft.visibility = View.VISIBLE
                    vSpaceRight.visibility = View.GONE
                }
            }
            1 -> {
                binding.apply {
                    vSpaceLeft.visibility = View.GONE
                    vSpaceRight.visibility = View.GONE
                }
            }
            2 -> {
                binding.apply {
                    vSpaceLeft.visibility = View.GONE
                    vSpaceRight.visibility = View.VISIBLE
                }
            }
        }
        // Only the two top corners get the 10dp radius, so the image keeps square bottom edges
        // above the text.
        binding.ivMediaStaggeredImage.apply {
            setBackgroundResource(R.drawable.shape_solid_bg_color_seventeen_top_left_right_10)
            loadImage(templateItem.media.posterUrl, ImageOptions().apply {
                topLeftRadius = 10f.dpToPx()
                topRightRadius = 10f.dpToPx()
            })
        }
        // The outer side gets 6dp and the inner side 2dp, while the middle item gets 4dp on each
        // side, so every card has 8dp of horizontal padding in total. Example: position 5 gives 2,
        // so left is 2dp and right is 6dp, with 10dp at the bottom in every case.
        when (templateItem.position % 3) {
            0 -> {
                binding.fmContainer.setPadding(
                    6f.dpToPx().toInt(), 0, 2f.dpToPx().toInt(), 10f.dpToPx().toInt()
                )
            }
            1 -> {
                binding.fmContainer.setPadding(
                    4f.dpToPx().toInt(), 0, 4f.dpToPx().toInt(), 10f.dpToPx().toInt()
                )
            }
            2 -> {
                binding.fmContainer.setPadding(
                    2f.dpToPx().toInt(), 0, 6f.dpToPx().toInt(), 10f.dpToPx().toInt()
                )
            }
        }
        // The mark is hidden only when subscriptType equals 0, so a null value leaves it visible
        // even though markFlag then receives 0.
        binding.ivMark.visibility = if (templateItem.media.subscriptType == 0) View.GONE else View.VISIBLE
        binding.ivMark.markFlag(templateItem.media.subscriptType ?: 0, false, false, 10f)
        // An endStatus of 2 selects the finished text. Any other value, including null, fills the
        // update-count format string with updateCount.
        binding.tvMediaStaggeredUpdateCount.text =
            if (templateItem.media.endStatus == 2)
                context.getStringCompat(R.string.media_finished_text)
            else String.format(
                context.getStringCompat(R.string.media_update_count_text),
                templateItem.media.updateCount
            )
        binding.tvMediaStaggeredName.text = templateItem.media.name
        // The report data is built when the click happens, from the templateItem captured in this
        // binding. The position is passed as a string and "8" as a fixed value.
        binding.cslContainer.singleClick {
            mediaClick(
                templateItem.media,
                TemplateReportData(
                    pageId,
                    resourceType.getClassify() + "瀑布流",
                    "8",
                    "${templateItem.position}",
                    resourceType.getClassify(),
                    templateItem.media.nameCn
                )
            )
        }
    }

    /**
     * This is a member extension, so it can only be called inside this provider. Values 1 and 2
     * have their own labels, and every other value, including 0, falls through to the third label.
     */
    fun Int.getClassify(): String {
        return when (this) {
            1 -> {
                "有声书"
            }
            2 -> {
                "短剧"
            }
            else -> {
                "小说"
            }
        }
    }
}
