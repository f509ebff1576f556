/*
 * Binds a horizontal carousel of short videos: a BannerViewPager shows each VideoMediaInfo as a
 * page with its image, mark and click handler. Around the banner sit a blurred copy of the
 * selected page's image, its name and its tag chips. Data flows from
 * templateItem.shortVideoMediaList into the banner through create and, on each page selection,
 * into those surrounding views. The bound item is kept in the banner's tag, so the single
 * page-change callback reads the latest list after the view is rebound.
 */
package com.example.sadas.brvah.provider

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.SHORT_VIDEO_SLIDE_RECOMMEND_LIST_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateShortVideoSlideRecommendBinding
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.transformer.MediaSlideRecommendTransformer
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import com.example.sadas.view.SadaTextView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.utils.BannerUtils

class ShortVideoSlideRecommendProvider(
    val videoMediaClick: (VideoMediaInfo, TemplateReportData) -> Unit,
    val pageId: String,
    var tabId: Int = -1
) : BaseItemBindingViewHolderProvider<TemplateShortVideoSlideRecommendBinding, TemplateShortVideoSlideRecommend>(
    SHORT_VIDEO_SLIDE_RECOMMEND_LIST_ITEM_TYPE
) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateShortVideoSlideRecommendBinding,
        templateItem: TemplateShortVideoSlideRecommend
    ) {
        // A tabId of -1, the default, picks bg_color_one; any other tab id picks
        // bg_color_forty_seven.
        binding.cslContainer.setBackgroundResource(if (tabId == -1) R.color.bg_color_one else R.color.bg_color_forty_seven)
        val banner = binding.bvpShortVideoSlideRecommendBanner as BannerViewPager<VideoMediaInfo>
        banner.apply {
            // About 31.5% of the screen width is left for the neighbouring pages; on a 1080 px
            // wide screen that is 340 px after toInt.
            setRevealWidth((this@ShortVideoSlideRecommendProvider.context.getScreenWidth() * 0.315f).toInt())
            setPageTransformer(MediaSlideRecommendTransformer())
            // A new adapter is set on every bind, and create then loads the list into it.
            setAdapter(object : BaseBannerAdapter<VideoMediaInfo>() {
                override fun bindData(
                    holder: com.zhpan.bannerview.BaseViewHolder<VideoMediaInfo>,
                    data: VideoMediaInfo,
                    position: Int,
                    pageSize: Int
                ) {
                    val ivBannerImage = holder.itemView.findViewById<ImageView>(R.id.ivBannerImage)
                    ivBannerImage.loadImage(
                        data.imageUrl,
                        ImageOptions().apply { cornersRadius = 8f.dpToPx().toInt() }
                    )
                    val ivMark = holder.itemView.findViewById<ImageView>(R.id.ivMark)
                    // A subscriptType of 0 hides the mark; any other value shows it before
                    // markFlag is applied.
                    ivMark.visibility = if (data.subscriptType != 0) View.VISIBLE else View.GONE
                    ivMark.markFlag(data.subscriptType, false, false, 8f)
                    holder.itemView.singleClick {
                        // The adapter position is passed through getRealPosition with the list
                        // size to get the list index reported for the click.
                        videoMediaClick(
                            data, TemplateReportData(
                                pageId,
                                templateItem.instanceName,
                                "5",
                                BannerUtils.getRealPosition(
                                    position, templateItem.shortVideoMediaList.size
                                ).toString(),
                                data.jumpType,
                                data.dramaNameCn
                            )
                        )
                    }
                }

                override fun getLayoutId(viewType: Int): Int =
                    R.layout.item_media_slide_recommend
            })
            create(templateItem.shortVideoMediaList)
        }
        // A null tag means this banner view has not been bound before; it must be read before the
        // tag is overwritten on the next line.
        val firstBind = banner.tag == null
        banner.tag = templateItem
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Reading the item from the tag rather than the captured templateItem lets the
                // callback registered on the first bind serve later items; a missing or foreign
                // tag skips the update.
                val templateItem = banner.tag as? TemplateShortVideoSlideRecommend ?: return
                // getOrNull below leaves the image, name and tags as null or empty when the index
                // is outside the list, as happens for an empty list.
                val actualPosition = BannerUtils.getRealPosition(
                    position, templateItem.shortVideoMediaList.size
                )

                //更新背景图片
                binding.ivCurrentShortVideoBlurImage.loadImage(
                    templateItem.shortVideoMediaList.getOrNull(actualPosition)?.imageUrl,
                    ImageOptions().apply { blur = true }
                )

                //剧的名字更新
                binding.tvCurrentShortVideoName.text =
                    templateItem.shortVideoMediaList.getOrNull(actualPosition)?.name

                //更新剧集类型
                val tagNames = templateItem.shortVideoMediaList.getOrNull(actualPosition)?.tagNames
                    ?: ""
                // An empty tag string hides the chip row, leaving its old chips in place but
                // unseen.
                if (tagNames.isEmpty()) {
                    binding.llCurrentMediaType.visibility = View.GONE
                } else {
                    // Old tags are removed first, so a rebind or a repeated selection of the same
                    // page does not add the same tags again.
                    binding.llCurrentMediaType.removeAllViews()
                    // Each comma-separated name becomes one chip, so "drama,love" gives two chips;
                    // an empty part, as in "a,,b", still yields a chip with no text.
                    val tags = tagNames.split(",")
                    tags.forEach {
                        val tv = SadaTextView(context).apply {
                            text = it
                            textSize = 9f
                            setTextColor(context.getColorCompat(R.color.text_color_three))
                            setBackgroundResource(R.drawable.shape_solid_bg_color_twenty_six_3)
                            // Padding is 5 dp left and right and 3 dp top and bottom, converted to
                            // whole pixels; every chip, the first included, also gets an 8 dp left
                            // margin.
                            setPadding(
                                5f.dpToPx().toInt(),
                                3f.dpToPx().toInt(),
                                5f.dpToPx().toInt(),
                                3f.dpToPx().toInt()
                            )
                        }
                        binding.llCurrentMediaType.addView(
                            tv,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                leftMargin = 8f.dpToPx().toInt()
                            })
                    }
                    binding.llCurrentMediaType.visibility = View.VISIBLE
                }
            }
        }
        // The callback is registered once per banner view and reads the item currently bound
        // from the banner's tag.
        if (firstBind) banner.registerOnPageChangeCallback(callback)
        //触发一次选中，保证初始的数据视图也能更新
        callback.onPageSelected(0)

        //切圆角
        with(binding.ivCurrentShortVideoBlurImage) {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // Clipping to this outline cuts the blurred image to a 15 dp rounded
                    // rectangle. The rectangle uses the view's current width and height, so the
                    // corners follow any size change when the outline is recomputed.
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
        binding.tvShortVideoSlideRecommendTitle.text = templateItem.shortVideoSlideRecommendTitle
    }

}
