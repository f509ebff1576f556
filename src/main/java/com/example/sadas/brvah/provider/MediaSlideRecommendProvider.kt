/*
 * Binds one slide-recommend row: a banner pager shows the item's media list, and a header above it
 * (blurred image, name and type tags) follows the selected page. convertPlus sets the background,
 * installs an adapter whose pages load the cover and corner mark and report clicks, and then fills
 * the banner. The bound item is stored in the banner's tag. A page callback, registered only on
 * the banner's first bind, reads that tag, so a recycled row updates its header from whichever
 * item is bound now. The header is filled for page 0 at once, then the blurred image is clipped to
 * rounded corners and the title is set.
 */
package com.example.sadas.brvah.provider

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_SLIDE_RECOMMEND_LIST_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateMediaSlideRecommendBinding
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.transformer.MediaSlideRecommendTransformer
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.view.SadaTextView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.utils.BannerUtils

class MediaSlideRecommendProvider(
    val mediaClick: (MediaInfo, TemplateReportData) -> Unit,
    val pageId: String,
    var tabId: Int = -1
) :
    BaseItemBindingViewHolderProvider<TemplateMediaSlideRecommendBinding, TemplateMediaSlideRecommend>(
        MEDIA_SLIDE_RECOMMEND_LIST_ITEM_TYPE
    ) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaSlideRecommendBinding,
        templateItem: TemplateMediaSlideRecommend
    ) {
        // A tabId of -1 picks bg_color_one and any other value picks bg_color_forty_seven; tabId
        // is a var, so a changed value takes effect on the next bind.
        binding.cslContainer.setBackgroundResource(if (tabId == -1) R.color.bg_color_one else R.color.bg_color_forty_seven)
        binding.llCurrentMediaType.removeAllViews()
        (binding.bvpMediaSlideRecommendBanner as BannerViewPager<MediaInfo>).apply {
            // The reveal width is 31.5% of the screen width, truncated: a 1080 px wide screen
            // gives 340 px (340.2).
            setRevealWidth((getScreenWidth(context) * 0.315f).toInt())
            setPageTransformer(MediaSlideRecommendTransformer())
            // A new adapter is set on each bind, so the click handlers below capture the item
            // bound now rather than an earlier one.
            setAdapter(object : BaseBannerAdapter<MediaInfo>() {
                override fun bindData(
                    holder: com.zhpan.bannerview.BaseViewHolder<MediaInfo>,
                    data: MediaInfo,
                    position: Int,
                    pageSize: Int
                ) {
                    // An 8 dp corner radius is converted to pixels and truncated to an Int.
                    holder.itemView.findViewById<ImageView>(R.id.ivBannerImage).loadImage(
                        data.imageUrl,
                        ImageOptions().apply { cornersRadius = 8f.dpToPx().toInt() })
                    holder.itemView.findViewById<ImageView>(R.id.ivMark).apply {
                        // The mark is hidden when subscriptType is 0, but markFlag is still called
                        // for every page.
                        isVisible = data.subscriptType != 0
                        markFlag(
                            data.subscriptType,
                            false,
                            false,
                            8f
                        )
                    }
                    // Banner positions are mapped through BannerUtils.getRealPosition to an index
                    // into mediaList before being reported.
                    holder.itemView.singleClick {
                        mediaClick(
                            data, TemplateReportData(
                                pageId, templateItem.instanceName, "5",
                                BannerUtils.getRealPosition(position, templateItem.mediaList.size).toString(),
                                data.jumpType,
                                data.albumNameCn
                            )
                        )
                    }
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_media_slide_recommend
                }
            })
            create(templateItem.mediaList)
            // This is true only while no item has ever been bound to this banner view, so it must
            // be read before the tag is overwritten on the next line.
            val firstBind = tag == null
            tag = templateItem
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // This shadows the outer templateItem on purpose: reading the tag gives the
                    // item bound now, not the one captured when the callback was created; a tag of
                    // another type leaves the header unchanged.
                    val templateItem = tag as? TemplateMediaSlideRecommend ?: return
                    // getOrNull keeps an out-of-range index or an empty list from throwing, and
                    // the header image URL and name then become null.
                    val realPosition = BannerUtils.getRealPosition(position, templateItem.mediaList.size)
                    binding.ivCurrentMediaBlurImage.loadImage(
                        templateItem.mediaList.getOrNull(realPosition)?.imageUrl,
                        ImageOptions().apply {
                            blur = true
                        })
                    binding.tvCurrentMediaName.text =
                        templateItem.mediaList.getOrNull(realPosition)?.name
                    // Each selection replaces the previous tags, so a repeated selection of the
                    // same page (a row of one item too) does not stack them.
                    binding.llCurrentMediaType.removeAllViews()
                    // One tag view per comma-separated type name
                    templateItem.mediaList.getOrNull(realPosition)?.typeName?.let { t ->
                        t.split(",").forEach { s ->
                            binding.llCurrentMediaType.addView(
                                SadaTextView(context).apply {
                                    // Entries are not trimmed, so "A, B" gives a second tag with a
                                    // leading space, and an empty typeName still gives one empty
                                    // tag.
                                    text = s
                                    textSize = 9f
                                    setTextColor(
                                        getColorCompat(
                                            getContext(),
                                            R.color.text_color_three
                                        )
                                    )
                                    setBackgroundResource(R.drawable.shape_solid_bg_color_twenty_six_3)
                                    // The padding is 5 dp on the left and right and 3 dp on the
                                    // top and bottom.
                                    setPadding(5f.dpToPx().toInt(), 3f.dpToPx().toInt(), 5f.dpToPx().toInt(), 3f.dpToPx().toInt())
                                },
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Every tag gets this 8 dp left margin, the first one
                                    // included.
                                    leftMargin = 8f.dpToPx().toInt()
                                })
                        }

                    }

                }
            }
            // The callback is registered once per banner view and reads the item currently bound
            // from the view's tag.
            if (firstBind) registerOnPageChangeCallback(pageChangeCallback)
            // Populate the header for the first page right away
            pageChangeCallback.onPageSelected(0)
        }

        binding.ivCurrentMediaBlurImage.apply {
            // The view's drawing is clipped to the rounded outline set below.
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The rectangle is taken from the view's current width and height each time
                    // the outline is requested, so it follows size changes, with a 15 dp corner
                    // radius.
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        15f.dpToPx()
                    )
                }
            }
        }
        // The title is set on every bind, replacing any text left by a recycled row.
        binding.tvMediaSlideRecommendTitle.text = templateItem.mediaSlideRecommendTitle

    }

}
