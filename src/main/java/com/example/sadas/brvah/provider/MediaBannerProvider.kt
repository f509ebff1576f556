/*
 * Binds a TemplateMediaBanner to a BannerViewPager that shows one page per MediaInfo. Each bind
 * sets the indicator sizes, installs an adapter that draws the cover and VIP flag and reports
 * clicks through mediaClick, and then builds the pages from the item's media list. It also posts
 * background colours on the "banner_color_change" bus: the first item's colour right away, and the
 * selected item's colour on each page change. The page callback is attached once per view and
 * reads the current item from the view's tag, so tag must be set before create runs.
 */
package com.example.sadas.brvah.provider

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_BANNER_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateMediaBannerBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.store.recommendIconIsShow
import com.example.sadas.utils.Bus
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.utils.BannerUtils
import android.widget.ImageView

class MediaBannerProvider(
    val pageId: String,
    val mediaClick: (MediaInfo, TemplateReportData) -> Unit,
    val isRecommend: Boolean = false,
    val tabId: Int = -1
) :
    BaseItemBindingViewHolderProvider<TemplateMediaBannerBinding, TemplateMediaBanner>(
        MEDIA_BANNER_ITEM_TYPE
    ) {
    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaBannerBinding,
        item: TemplateMediaBanner
    ) {
        // The bottom divider shows only for the default tabId of -1.
        binding.vBottomLine.isVisible = tabId == -1
        @Suppress("UNCHECKED_CAST")
        (binding.bvpMediaBanner as BannerViewPager<MediaInfo>).apply {
            // The normal and checked indicator widths and the gap are given in dp and truncated to
            // pixels.
            setIndicatorSliderWidth(5f.dpToPx().toInt(), 12f.dpToPx().toInt())
            setIndicatorSliderGap(4f.dpToPx().toInt())

            setAdapter(object : BaseBannerAdapter<MediaInfo>() {
                override fun bindData(
                    holder: com.zhpan.bannerview.BaseViewHolder<MediaInfo>,
                    data: MediaInfo,
                    position: Int,
                    pageSize: Int
                ) {
                    holder.itemView.findViewById<ImageView>(R.id.ivVipFlag).run {
                        // The flag is hidden only for a recommend provider while the stored
                        // recommendIconIsShow is false; in every other case it is shown and styled
                        // from subscriptType and needVip.
                        if (this@MediaBannerProvider.isRecommend && !recommendIconIsShow)
                            this.isVisible = false
                        else {
                            this.isVisible = true
                            markFlag(data.subscriptType, false, data.needVip, 14f)
                        }
                    }

                    holder.itemView.findViewById<ImageView>(R.id.ivBannerImage).apply {
                        loadImage(data.cover, ImageOptions())
                        singleClick {
                            // The page position is mapped back to an index in mediaList with
                            // getRealPosition before it is reported under type "1".
                            mediaClick.invoke(
                                data,
                                TemplateReportData(
                                    pageId,
                                    item.instanceName,
                                    "1",
                                    BannerUtils.getRealPosition(position, item.mediaList.size)
                                        .toString(),
                                    data.jumpType,
                                    data.albumNameCn
                                )
                            )
                        }
                    }
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_media_banner
                }
            })
            // Posts the first item's colour as soon as the item is bound, or an empty string when
            // the list is empty, so listeners update before any page change happens.
            Bus.with<String>("banner_color_change").post(item.mediaList.firstOrNull()?.bgColorString ?: "")
            // Each page change posts the selected item's colour, with getOrNull turning an
            // out-of-range position into an empty string. The callback is registered once per
            // banner view and reads the item currently bound from the view's tag.
            val firstBind = tag == null
            // The tag is overwritten on every bind so the single registered callback always sees
            // the item bound most recently.
            tag = item
            if (firstBind) registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Returns early when the tag holds no TemplateMediaBanner, so no colour is
                    // posted.
                    val item = tag as? TemplateMediaBanner ?: return
                    val realPosition = BannerUtils.getRealPosition(position, item.mediaList.size)
                    Bus.with<String>("banner_color_change").post(item.mediaList.getOrNull(realPosition)?.bgColorString ?: "")
                }
            })
        }.create(item.mediaList)

    }
}
