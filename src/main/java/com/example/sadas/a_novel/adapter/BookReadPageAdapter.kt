/*
 * Builds the pages of a ViewPager reader from a list of NovelContentPage entries. Entries flagged
 * as details become a book details page; all others become a text page with a title, justified
 * content, an optional end-of-chapter feed ad and subscription or reward prompts. Each page is
 * inflated fresh and styled from the current BookConfigInfo, and taps are not handled here but
 * posted as named Bus events for the reading screen to act on. detailView and isInBookshelf are
 * shared state, so the shelf button can be restyled later through setCollectUi. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.example.sadas.a_novel.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_novel.BookConfigInfo
import com.example.sadas.a_novel.getBookStyleConfig
import com.example.sadas.a_novel.entity.NovelContentPage
import com.example.sadas.a_ttadv.request.UIUtils
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.isShowAdvAward
import com.example.sadas.ext.novelIsLock
import com.example.sadas.ext.singleClick
import com.example.sadas.store.getBookRewardTimes
import com.example.sadas.store.isUy
import com.example.sadas.utils.Bus
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.loadImage
import com.example.sadas.view.JustifiedTextView
import com.jeremyliao.liveeventbus.LiveEventBus

class BookReadPageAdapter(
    private val context: Context,
    val data: MutableList<NovelContentPage>
) :
    PagerAdapter() {


    /**
     * The count follows data directly, so any change to data must be followed by
     * notifyDataSetChanged before the pager reads the count again, or ViewPager throws.
     */
    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // page key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The style config is read once per page build, so a theme change only reaches pages that
        // are instantiated again.
        val bookConfigInfo = getBookStyleConfig()
        val entity = data[position]
        val view = if (entity.isDetails) {
            // 创建详情页视图
            createDetailsView(container, entity, bookConfigInfo)
        } else {
            // 创建普通页面视图
            createPageView(container, entity, bookConfigInfo)
        }
        // The adapter must attach the view itself here, and destroyItem detaches it again.
        container.addView(view)
        return view
    }

    /**
     * Holds the last details view built, set inside setCollectUi, so the caller can restyle the
     * shelf button without finding the page.
     */
    var detailView: View? = null
    /**
     * Read by setCollectUi for the shelf button's selected state and label; changing it shows
     * nothing until setCollectUi runs again.
     */
    var isInBookshelf = false
    private fun createDetailsView(
        container: ViewGroup,
        item: NovelContentPage,
        bookConfigInfo: BookConfigInfo
    ): View {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because instantiateItem adds the view; passing container still
        // gives the root correct layout params.
        val view = inflater.inflate(R.layout.layout_book_details, container, false)
        //点击父布局
        view.findViewById<View>(R.id.ll_parent_container).singleClick {

            // A tap on the details background posts the same event as the centre tap zone on text
            // pages.
            Bus.post("read_click_view_pager", true)
        }
        //设置封面图
        view.findViewById<ImageView>(R.id.iv_cover).loadImage(
            item.detailsData!!.cover,
            ImageOptions().apply { cornersRadius = dpToPx(10f).toInt() })
        //设置角标图
        view.findViewById<ImageView>(R.id.iv_mark).loadImage(
            (if (item.detailsData?.isVip == true) R.drawable.ic_vip_flag else if (isUy()) R.drawable.ic_free_flag_uy else R.drawable.ic_free_flag_cn),
            ImageOptions().apply {
                // The badge's top-right radius matches the cover's 10dp corners so it sits flush
                // in that corner, while the inner bottom-left corner gets a smaller 7.5dp curve.
                topRightRadius = dpToPx(10f)
                bottomLeftRadius = dpToPx(7.5f)
            })
        // 设置加入书架图标
        view.findViewById<ImageView>(R.id.ivAddBookShelf)
            .setImageResource(if (bookConfigInfo.dark) R.drawable.src_add_book_shelf_other else R.drawable.src_add_book_shelf_night)

        // A local helper because the name and the introduction share the same colour rule;
        // findViewById throws through the non-null TextView type if the id is missing.
        fun View.setTextAndColor(viewId: Int, text: String?, colorResId: Int) {
            with(findViewById<TextView>(viewId)) {
                this.text = text
                setTextColor(context.getColorCompat(colorResId))
            }
        }

        // detailsData is required on a details page; the !! throws if it is null.
        view.setTextAndColor(
            R.id.tvBookName,
            item.detailsData!!.bookName,
            if (bookConfigInfo.dark) R.color.text_color_five else R.color.c_c5c5c5
        )
        view.setTextAndColor(
            R.id.tvIntroduction,
            item.detailsData!!.description,
            if (bookConfigInfo.dark) R.color.text_color_five else R.color.c_c5c5c5
        )
        //设置标题文字颜色
        view.findViewById<TextView>(R.id.tvIntroductionTitle)
            .setTextColor(context.getColorCompat(if (bookConfigInfo.dark) R.color.text_color_five else R.color.c_c5c5c5))
        // setCollectUi runs last and stores this view in detailView, replacing any earlier details
        // view.
        setDetailsTags(view, item, bookConfigInfo)
        setBackgroundAndEvents(view, bookConfigInfo)
        setCollectUi(view, bookConfigInfo)
        return view
    }

    private fun setDetailsTags(
        view: View,
        item: NovelContentPage,
        bookConfigInfo: BookConfigInfo
    ) {
        // 设置标签
        val llLabParent = view.findViewById<LinearLayout>(R.id.llLabParent)
        val tvLab1 = view.findViewById<TextView>(R.id.tvLab1)
        val tvLab2 = view.findViewById<TextView>(R.id.tvLab2)
        // Both labels are styled even when they end up hidden, so showing them later needs no
        // restyle.
        listOf<TextView>(tvLab1, tvLab2).forEach {
            it.setTextColor(context.getColorCompat(bookConfigInfo.detailsLabelTextColor))
            it.setBackgroundResource(bookConfigInfo.detailsLabelBgRes)
        }
        // With tags ["A"], tvLab1 shows A and tvLab2 is hidden with empty text; with no tags, both
        // labels and their row are hidden.
        item.detailsData!!.tagNames.let { tags ->
            tvLab1.isVisible = tags.isNotEmpty()
            tvLab1.text = tags.getOrNull(0).orEmpty()

            tvLab2.isVisible = tags.size > 1
            tvLab2.text = tags.getOrNull(1).orEmpty()

            llLabParent.isVisible = tags.isNotEmpty()
        }
    }

    private fun setBackgroundAndEvents(
        view: View,
        bookConfigInfo: BookConfigInfo
    ) {

        // 设置容器背景
        view.findViewById<View>(R.id.ll_parent_container)
            .setBackgroundResource(bookConfigInfo.contentBackground)
        // 设置返回按钮
        view.findViewById<ImageView>(R.id.ivBack)
            .setImageResource(bookConfigInfo.titleBackBtnImgRes)
        view.findViewById<TextView>(R.id.tvBack)
            .setTextColor(context.getColorCompat(bookConfigInfo.smallTitleTextColor))
        // The back control on the details page posts the same event as the one on text pages.
        view.findViewById<View>(R.id.llBack).singleClick {
            Bus.post("read_act_back", true)
        }
        // 应用背景资源
        listOf(R.id.vStrokeLine1, R.id.vStrokeLine2).forEach {
            view.findViewById<View>(it)
                .setBackgroundResource(bookConfigInfo.detailsStrokeLineBgRes)
        }
        listOf(R.id.vLineLeft, R.id.vLineRight).forEach {
            view.findViewById<View>(it)
                .setBackgroundResource(bookConfigInfo.detailsHorizontalLineColor)
        }
        view.findViewById<ImageView>(R.id.ivBookIcon)
            .setImageResource(bookConfigInfo.detailsBookIcon)

    }

    /**
     * Public so the caller can rerun it on detailView after toggling isInBookshelf.
     */
    fun setCollectUi(view: View, bookConfigInfo: BookConfigInfo) {
//        添加收藏按钮
        detailView = view
        val tvAddBookShelf = view.findViewById<TextView>(R.id.tvAddBookShelf)
        // The selected state must come first: ColorStateList uses the first matching entry, and
        // the empty state array matches everything, so swapping them would make the selected
        // colour never apply.
        tvAddBookShelf.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(),
                ),

                intArrayOf(
                    SadaApplication.application.getColorCompat(
                        if (
                            bookConfigInfo.dark
                        ) R.color.text_color_eight else R.color.text_color_forty_three
                    ),
                    SadaApplication.application.getColorCompat(
                        if (bookConfigInfo.dark) R.color.text_color_thirty_five else R.color.c_c5c5c5
                    )
                )
            ),
        )
        view.findViewById<LinearLayout>(R.id.llAddBookShelf).let {
            // Setting selected on the LinearLayout passes the state to its children, which
            // switches tvAddBookShelf to the selected colour in the list above.
            it.isSelected = isInBookshelf
            tvAddBookShelf.text = context.getStringCompat(
                if (isInBookshelf) R.string.already_in_book_shelf_text else R.string.add_book_shelf_text
            )
            it.singleClick {
                Bus.post("read_click_book_shelf", true)
            }
        }
    }

    private fun createPageView(
        container: ViewGroup,
        item: NovelContentPage,
        bookConfigInfo: BookConfigInfo
    ): View {
        val inflater = LayoutInflater.from(context)
        // Text pages use a different layout from details pages.
        val view = inflater.inflate(R.layout.page_layout, container, false)
        setPageText(view, item, bookConfigInfo)
        setPageBackground(view, item, bookConfigInfo)
        setPageActions(view, item, bookConfigInfo)
        return view
    }

    private fun setPageText(
        view: View,
        item: NovelContentPage,
        bookConfigInfo: BookConfigInfo
    ) {
        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = item.title
            setTextColor(context.getColorCompat(bookConfigInfo.smallTitleTextColor))
        }
        view.findViewById<JustifiedTextView>(R.id.tvContent).let { contentView ->
            contentView.text = item.pageContent
            contentView.setTextColor(contentView.context.getColorCompat(bookConfigInfo.contentTextColor))
            // The size comes from the stored "read_text_size" preference in sp, falling back to 16
            // when unset.
            contentView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                getSpValue("read_text_size", 16f)
            )
            contentView.setLineSpacing(25)

            contentView.setTypeFace(
                Typeface.createFromAsset(
                    contentView.context.assets,
                    "fonts/uy_font.TTF"
                )
            )
            // A page with no text, such as one that only carries an ad, hides the content view
            // instead of showing an empty block.
            contentView.isVisible = item.pageContent.isNotEmpty()

        }


        view.findViewById<TextView>(R.id.tvTitleChild).let { title ->
            title.setTextColor(title.context.getColorCompat(bookConfigInfo.bigTitleTextColor))
            // The one-argument setTextSize is in sp, with the "read_title_text_size" preference
            // falling back to 25.
            title.setTextSize(getSpValue("read_title_text_size", 25f))
            // Only the first page of a chapter shows the large title; other pages hide it and
            // clear its text.
            title.isGone = !item.isFirstPage
            title.text = if (item.isFirstPage) item.title else ""
        }
    }

    private fun setPageBackground(
        view: View,
        item: NovelContentPage,
        bookConfigInfo: BookConfigInfo
    ) {


        // The colour is set both as the card background and as the plain view background.
        view.findViewById<CardView>(R.id.fmContainer).also {
            it.setCardBackgroundColor(
                it.context.getColorCompat(bookConfigInfo.contentBackground)
            )
            it.setBackgroundColor(
                it.context.getColorCompat(bookConfigInfo.contentBackground)
            )
        }



        view.findViewById<FrameLayout>(R.id.advContainer)
            .let { adContainer ->
                if (item.isEnd) {
                    // The container is cleared on every build so that rebuilding the same page
                    // never stacks a second copy of the ad.
                    adContainer.removeAllViews()
                    item.ttFeedAdView?.let { ad ->
                        adContainer.isVisible = true
                        view.findViewById<View>(R.id.ivAdClose).isVisible = true
                        view.findViewById<View>(R.id.tvBuyVipCloseAd).isVisible = true
                        // The ad view is held by the entry and may still be attached to an earlier
                        // instance of this page; Android's addView throws for a child that already
                        // has a parent, so it is detached first.
                        UIUtils.removeFromParent(ad)
                        adContainer.addView(ad)
                    } ?: run {
                        // An end page with no loaded ad hides the container, along with the space
                        // it would take.
                        adContainer.isVisible = false
                    }
                } else {
                    adContainer.removeAllViews()
                    adContainer.isVisible = false
                }
            }


        view.findViewById<View>(R.id.layout_novel_read_buy_vip)
            .let { vipBtn ->
                vipBtn.isVisible = novelIsLock(item.viewModel, item.isBuy)
                vipBtn.setBackgroundResource(bookConfigInfo.subVipTipBgRes)
            }


    }

    private fun setPageActions(
        view: View,
        item: NovelContentPage,
        bookConfigInfo: BookConfigInfo
    ) {
        view.findViewById<View>(R.id.llBack).singleClick {
            Bus.post("read_act_back", true)
        }

        view.findViewById<TextView>(R.id.tvSubVipFreeAdvReadAllNovel).let { readAllButton ->
            readAllButton.setBackgroundResource(bookConfigInfo.subVIpReadAllNovelBtnBgRes)
            readAllButton.setTextColor(
                readAllButton.context.getColorCompat(
                    bookConfigInfo.subVIpReadAllNovelTextColor
                )
            )
            readAllButton.singleClick {
                Bus.post("sub_book_vip", true)
            }
        }

        view.findViewById<ImageView>(R.id.ivSubVipTipTitleTextColor).apply {
            // Four images are possible: isShowAdvAward picks the reward-variant or novel-variant
            // pair, and isUy picks the Ug or default resource within that pair.
            if (isShowAdvAward(item.viewModel, item.isBuy)) {
                setImageResource(
                    if (isUy()) bookConfigInfo.subVipTipTitleBgResUg else bookConfigInfo.subVipTipTitleBgRes
                )
            } else {
                setImageResource(
                    if (isUy()) bookConfigInfo.subVipTipTitleBgResUgNovelExt else bookConfigInfo.subVipTipTitleBgResNovelExt
                )
            }

        }
        // 设置打开免费阅读
        view.findViewById<TextView>(R.id.tvOpenFreeReadModel).let { openButton ->
            openButton.isVisible =
                isShowAdvAward(item.viewModel, item.isBuy)
            openButton.setBackgroundResource(bookConfigInfo.openFreeReadModelBtnBgRes)
            openButton.text =
                String.format(openButton.context.getString(R.string.vip_ad_tip1), getBookRewardTimes().toString())
            openButton.singleClick {
                Bus.post("open_free_read_model", true)
            }
        }

        // 设置广告关闭和VIP购买按钮
        view.findViewById<View>(R.id.ivAdClose).singleClick {
            view.findViewById<View>(R.id.ivAdClose).isGone = true
            view.findViewById<View>(R.id.tvBuyVipCloseAd).isGone = true
            view.findViewById<View>(R.id.advContainer).isGone = true
        }
        view.findViewById<View>(R.id.tvBuyVipCloseAd).singleClick {
            Bus.post("sub_book_vip", true)
        }

        // 设置左中右点击事件
        listOf(R.id.vLeft, R.id.vRight, R.id.vCenter).forEach {
            // One listener serves all three tap zones and picks the event by view id; the centre
            // zone posts the same event as the details page background.
            view.findViewById<View>(it).setOnClickListener { v ->
                when (v.id) {
                    R.id.vLeft -> Bus.post("read_click_view_pager_left", true)
                    R.id.vRight -> Bus.post("read_click_view_pager_right", true)
                    R.id.vCenter -> Bus.post("read_click_view_pager", true)
                }
            }
        }
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page counts as changed, so notifyDataSetChanged destroys and rebuilds all pages,
        // which lets style, lock and ad changes reach pages already on screen.
        return POSITION_NONE
    }

}
