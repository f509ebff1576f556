/*
 * Binds a media activity template cell. The background depends on whether a tab id was given, and
 * the cover loads with default image options. On a tap, the callback gets the item and report data
 * built from the page id and the item's fields.
 */
package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_ACTIVITY_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateMediaActivityBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions

class MediaActivityProvider(private val mMediaActivityClickListener: (item: TemplateMediaActivityType, entity: TemplateReportData) -> Unit,val pageId:String,val tabId:Int=-1) :
    BaseItemBindingViewHolderProvider<TemplateMediaActivityBinding, TemplateMediaActivityType>(MEDIA_ACTIVITY_ITEM_TYPE) {
    override fun convertPlus(helper: BaseViewHolder, binding: TemplateMediaActivityBinding, item: TemplateMediaActivityType) {
        // tabId stays -1 when no tab is passed, which selects bg_color_one; any other value
        // selects bg_color_forty_seven.
        binding.cslContainer.setBackgroundResource(if (tabId==-1)R.color.bg_color_one else R.color.bg_color_forty_seven)
        val imageOptions = ImageOptions()
        binding.ivMediaActivity.loadImage(item.mMediaInfo.cover, imageOptions)
        // The report data is built when the tap happens, from the bound item's instanceName,
        // jumpType and albumNameCn.
        binding.cslContainer.singleClick {
            mMediaActivityClickListener.invoke(item, TemplateReportData(pageId, item.instanceName, "17", "0", item.mMediaInfo.jumpType, item.mMediaInfo.albumNameCn))
        }
    }
}
