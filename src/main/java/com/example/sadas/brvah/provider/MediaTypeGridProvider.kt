/*
 * Binds a media type grid template: a five-column list of entries, each showing a title and an
 * icon, that forwards clicks to mediaTypeClickListener together with a TemplateReportData. Each
 * bind resets the grid's layout manager and spacing decoration and builds a new adapter over a
 * copy of the template's media list.
 */
package com.example.sadas.brvah.provider

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_TYPE_ITEM_TYPE
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.brvah.decoration.GridRowSpacingItemDecoration
import com.example.sadas.databinding.ItemMediaTypeGridBinding
import com.example.sadas.databinding.TemplateMediaTypeGridBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions

/**
 * 媒资类型宫格
 *
 * @param mediaTypeClickListener Function2<MediaInfo, TemplateReportData, Unit>
 */
class MediaTypeGridProvider(
    private val pageId: String, // 页面ID
    private val mediaTypeClickListener: (mediaInfo: MediaInfo, templateReportData: TemplateReportData) -> Unit
) : BaseItemBindingViewHolderProvider<TemplateMediaTypeGridBinding, TemplateMediaType>(MEDIA_TYPE_ITEM_TYPE) {

    override fun convertPlus(
        helper: BaseViewHolder, binding: TemplateMediaTypeGridBinding, item: TemplateMediaType
    ) {
        val typeList = item.mediaList
        val instanceName = item.instanceName
        binding.rvMediaTypeGridList.run {
            layoutManager = GridLayoutManager(this@MediaTypeGridProvider.context, 5)
            // Decorations pile up on a recycled RecyclerView, so all existing ones are removed
            // before the 10dp row spacing is added; without this the spacing would grow with each
            // rebind.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(GridRowSpacingItemDecoration(spacing = 10F.dpToPx().toInt()))
        }

        // The adapter receives a mutable copy of mediaList, while typeList keeps the template's
        // own list for position lookups.
        binding.rvMediaTypeGridList.adapter =
            object : BaseBindingAdapter<ItemMediaTypeGridBinding, MediaInfo>(item.mediaList.toMutableList()) {
                override fun convertPlus(
                    itemBinding: ItemMediaTypeGridBinding, info: MediaInfo
                ) {
                    itemBinding.tvMediaTypeGridText.text = info.title
                    itemBinding.ivMediaTypeGridImage.run {
                        // The entry whose id is "mediaTypeAll" uses a bundled icon; every other
                        // entry loads smallImg and shows the oval placeholder until the image is
                        // loaded.
                        if (info.id == "mediaTypeAll") {
                            setImageResource(R.drawable.ic_media_type_all)
                        } else {
                            loadImage(info.smallImg, ImageOptions().apply {
                                placeholder = R.drawable.shape_oval_bg_color_seventeen
                            })
                        }
                    }

                    itemBinding.cslContainer.singleClick {
                        // Reports use fixed values: instance type "14", and "0" for both classify
                        // and targetName. The position is the entry's first index in typeList, or
                        // "-1" if it is not found.
                        mediaTypeClickListener.invoke(
                            info, TemplateReportData(
                                pageId = pageId,
                                instanceName = instanceName,
                                instanceType = "14",
                                position = typeList.indexOf(info).toString(),
                                classify = "0",
                                targetName = "0"
                            )
                        )
                    }
                }
            }
    }
}
