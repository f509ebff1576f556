/*
 * Binds a titled recommendation block whose media list is shown as a grid in a nested
 * RecyclerView. Each bind builds a new inner adapter over a fresh copy of the list and installs a
 * new GridLayoutManager with spanCount columns. The spacing decoration is added only while the
 * list has none. A tap on a grid cell reports the item and its index in the template's list
 * through mediaClick. The container is set to right-to-left layout and takes its background from
 * tabId.
 */
package com.example.sadas.brvah.provider

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_LATTICE_ITEM_TYPE
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.brvah.decoration.GridItemAverageSpaceDecoration
import com.example.sadas.databinding.ItemNovelStoreRecommendBinding
import com.example.sadas.databinding.TemplateMediaLatticeBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import kotlin.Unit

//有声书推荐
class MediaLatticeProvider(val mediaClick: (MediaInfo, TemplateReportData) -> Unit,
                                val spanCount: Int,
                                val pageId: String,
                                var tabId: Int = -1
) :
    BaseItemBindingViewHolderProvider<TemplateMediaLatticeBinding, TemplateMediaLattice>(
        MEDIA_LATTICE_ITEM_TYPE) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaLatticeBinding,
        templateItem: TemplateMediaLattice
    ) {
        with(binding) {
            tvRecommendListTitle.text = templateItem.instanceName

            val mediaList = templateItem.mediaList

            // toMutableList makes a new list, so the inner adapter's data does not share the
            // template's list.
            val list = templateItem.mediaList.toMutableList()
            val recommendAdapter = object : BaseBindingAdapter<ItemNovelStoreRecommendBinding, MediaInfo>(list) {
                override fun convertPlus(itemBinding: ItemNovelStoreRecommendBinding, item: MediaInfo) {
                    itemBinding.ivCover.loadImage(item.imageUrl, ImageOptions().apply {
                        cornersRadius = 10f.dpToPx().toInt()
                    })
                    itemBinding.tvTitle.text = item.name
                    itemBinding.cslContainer.singleClick {
                        // indexOf returns the first element equal to the item, so equal duplicates
                        // report the same index, and -1 if none matches.
                        mediaClick.invoke(item, TemplateReportData(pageId, templateItem.instanceName, "7", mediaList.indexOf(item).toString(), item.jumpType, item.name))
                    }
                    // A subscriptType of 0 hides the mark, but markFlag is still called with it.
                    itemBinding.ivMark.isVisible = item.subscriptType != 0
                    itemBinding.ivMark.markFlag(item.subscriptType, false, false, 10f)
                }
            }

            rvRecommend.run {
                // Replaced on every bind, so a reused holder picks up the current spanCount.
                layoutManager = GridLayoutManager(context, spanCount)
                // The decoration is added once per list, so a reused view holder keeps its spacing.
                if (itemDecorationCount == 0) addItemDecoration(GridItemAverageSpaceDecoration(12f))
                adapter = recommendAdapter
            }
            // Children that inherit layout direction, such as the grid, are laid out right to left
            // as well.
            cslContainer.layoutDirection = View.LAYOUT_DIRECTION_RTL
            // The default tabId of -1 selects bg_color_one; any other value selects
            // bg_color_forty_seven.
            cslContainer.setBackgroundResource(if (tabId==-1) R.color.bg_color_one else R.color.bg_color_forty_seven)
        }


    }

}
