/*
 * Fills one recommendation block from a TemplateAlbumRecommend: it sets the block's title and two
 * backgrounds, then gives the inner list a fresh adapter built over the item's media. Each row
 * shows a rounded cover, an optional corner mark, the name, the description, the first type label
 * and an update or finished line. Tapping a row passes the MediaInfo and a TemplateReportData to
 * the mediaClick callback supplied by the caller, tagged "4" with the row's index.
 */
package com.example.sadas.brvah.provider

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_ALBUM_RECOMMEND_LIST_ITEM_TYPE
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.ItemMediaAlbumRecommendBinding
import com.example.sadas.databinding.TemplateMediaAlbumRecommendListBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

class MediaAlbumRecommendListProvider(
    val pageId: String,
    val mediaClick: (MediaInfo, TemplateReportData) -> Unit,
    val isRecommend: Boolean = false,
    var tabId: Int = -1
) :
    BaseItemBindingViewHolderProvider<TemplateMediaAlbumRecommendListBinding, TemplateAlbumRecommend>(
        MEDIA_ALBUM_RECOMMEND_LIST_ITEM_TYPE
    ) {

    /**
     * Runs on every bind and replaces the inner adapter each time, so no row state carries over
     * from the previous item bound to this holder.
     */
    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaAlbumRecommendListBinding,
        templateItem: TemplateAlbumRecommend
    ) {
        // The default tabId of -1 selects bg_color_one; any other tab id selects
        // bg_color_forty_seven.
        binding.cslContainer.setBackgroundResource(if (tabId == -1) R.color.bg_color_one else R.color.bg_color_forty_seven)
        binding.tvAlbumRecommendTitle.text = templateItem.recommendTitle
        // recommendType 2, 1 and 0 map to backgrounds 3, 1 and 2; any other value falls back to
        // background 1.
        binding.clRecommendContent.setBackgroundResource(
            when (templateItem.recommendType) {
                2 -> R.drawable.bg_album_recommend_3
                1 -> R.drawable.bg_album_recommend_1
                0 -> R.drawable.bg_album_recommend_2
                else -> R.drawable.bg_album_recommend_1
            }
        )

        // Kept for the click handler's indexOf lookup, while the adapter gets its own copy from
        // toMutableList.
        val mediaList = templateItem.mediaList
        binding.rvAlbumRecommendMediaList.adapter =
            object : BaseBindingAdapter<ItemMediaAlbumRecommendBinding, MediaInfo>(templateItem.mediaList.toMutableList()) {
                override fun convertPlus(
                    binding: ItemMediaAlbumRecommendBinding,
                    item: MediaInfo
                ) {
                    binding.ivMediaAlbumRecommendImage.loadImage(
                        item.imageUrl,
                        imageOptions = ImageOptions().apply {
                            // 12dp is converted to pixels and truncated to an Int for the corner
                            // radius.
                            cornersRadius = 12f.dpToPx().toInt()
                        }
                    )

                    // A subscriptType of 0 hides the mark; any other value shows it and passes the
                    // type to markFlag.
                    binding.ivMark.isVisible = item.subscriptType != 0
                    binding.ivMark.markFlag(
                        item.subscriptType,
                        false,
                        false,
                        12f
                    )

                    binding.tvMediaAlbumRecommendName.text = item.name
                    binding.tvMediaAlbumRecommendDesc.text = item.description
                    binding.tvMediaAlbumRecommendType.apply {
                        // Only the first comma-separated part is shown, so "A,B" displays "A";
                        // visibility depends on the whole raw string.
                        text = item.typeName.split(",").getOrNull(0)
                        isVisible = !item.typeName.isNullOrEmpty()
                    }
                    // Finished media shows a fixed string; otherwise updateCount is formatted into
                    // the update template.
                    binding.tvMediaAlbumRecommendUpdateCount.text = if (item.finished) {
                        context.getStringCompat(R.string.media_finished_text)
                    } else
                        String.format(context.getStringCompat(R.string.media_update_count_text), item.updateCount)

                    binding.cslContainer.singleClick {
                        // The label reaches the provider's callback past the adapter's own scope;
                        // the index comes from indexOf, so equal items report the first match and
                        // a missing item reports -1.
                        this@MediaAlbumRecommendListProvider.mediaClick.invoke(
                            item,
                            TemplateReportData(
                                pageId,
                                templateItem.instanceName,
                                "4",
                                mediaList.indexOf(item).toString(),
                                item.jumpType,
                                item.albumNameCn
                            )
                        )
                    }
                }
            }
    }

}
