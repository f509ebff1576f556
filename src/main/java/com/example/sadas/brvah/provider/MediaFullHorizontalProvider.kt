/*
 * Binds one full-width horizontal media row in a multi-item list. The row's position within the
 * adapter's data decides which spacer views show and how the container's corners are rounded. The
 * media's aspect-ratio string sizes the cover and picks which image URL to load. The update text,
 * name and description are then filled in. A tap passes the media and a report record built from
 * pageId and the template's position to the caller's mediaClick callback; radius is read as dp for
 * the cover corners and passed unchanged to markFlag.
 */
package com.example.sadas.brvah.provider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_HORIZONTAL_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateMediaHorizontalBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import kotlin.Unit

/**
 * 有声书横向全宽
 */
class MediaFullHorizontalProvider(val mediaClick: (MediaInfo, TemplateReportData) -> Unit,
                                  val pageId: String,
                                  val radius: Float,
                                  val isRecommendPage: Boolean = false
) :
    BaseItemBindingViewHolderProvider<TemplateMediaHorizontalBinding, TemplateMediaHorizontal>(MEDIA_HORIZONTAL_ITEM_TYPE) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaHorizontalBinding,
        templateItem: TemplateMediaHorizontal
    ) {
        with(binding) {
            // vEmpty and vEmpty2 show only on row 0, and vEmpty3 only when position + 1 equals the
            // data size, i.e. the last row; with no adapter the size is null, the comparison is
            // false and vEmpty3 hides.
            vEmpty.isVisible = helper.layoutPosition == 0
            vEmpty2.isVisible = helper.layoutPosition == 0
            vEmpty3.isVisible = helper.layoutPosition + 1 == getAdapter()?.data?.size
            ivMediahorizontalImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The same ratio string also selects the URL below: exactly "1:1" loads
                // squareImageUrl, any other value loads imageUrl.
                dimensionRatio = templateItem.media.imageRatio
            }
            ivMediahorizontalImage.loadImage(if (templateItem.media.imageRatio == "1:1") templateItem.media.squareImageUrl else templateItem.media.imageUrl,
                ImageOptions().apply {
                    // The dp radius is converted to pixels and truncated toward zero by toInt.
                    cornersRadius = radius.dpToPx().toInt()
                })
//            像四角改为圆角
            when(helper.layoutPosition){
                // Branches are tried in order, so in a one-item list (size 1, last index 0) the
                // only row gets the top-rounded shape, not the bottom one.
                0->{
                    cslContainer.setBackgroundResource(R.drawable.shape_solid_bg_color_three_top_left_right_20)
                }
                // Without an adapter this branch value is null and matches no position, so every
                // non-zero row falls to else.
                getAdapter()?.data?.size?.minus(1)->{
                    cslContainer.setBackgroundResource(R.drawable.shape_solid_bg_color_three_bottom_left_right_20)
                }
                else->{
                    // Set on every bind because holders are reused: a recycled first or last row
                    // would otherwise keep its rounded shape in a middle slot.
                    cslContainer.setBackgroundColor(ContextCompat.getColor(cslContainer.context, R.color.text_color_three))
                }
            }
            binding.ivMediahorizontalImage.setBackgroundResource(R.drawable.shape_solid_bg_color_seventeen_10)
            binding.ivMark.markFlag(templateItem.media.subscriptType, true, templateItem.media.needVip, radius)
            // Unfinished media format updateCount into the string resource through String.format,
            // which uses the default locale.
            tvMediahorizontalUpdateCount.text = if (templateItem.media.finished) context.getStringCompat(R.string.media_finished_text) else String.format(context.getStringCompat(R.string.media_update_count_text), templateItem.media.updateCount)
            tvMediahorizontalName.text = templateItem.media.name
            tvMediahorizontalDesc.text = templateItem.media.description
            llContainer.singleClick {
                // The reported index is templateItem.position, not the holder's layoutPosition,
                // together with the fixed values "12" and "album".
                mediaClick.invoke(templateItem.media, TemplateReportData(pageId, "有声书横向全宽", "12", templateItem.position.toString(), "album", templateItem.media.albumNameCn))
            }
        }
    }
}
