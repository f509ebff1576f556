/*
 * Builds the home screen: a tab strip over a content pager, with a second pager behind it for tab
 * backgrounds, a rotating search hint, a back-to-default-tab button and a bottom tip bar. The tab
 * list arrives through the view model's homeFragmentTab LiveData. It is reversed, saved to
 * preferences and stored in mTabDataList, and initTab then builds both pagers, the tab views, the
 * back button and the page listener from it. Each page change restyles the header and re-evaluates
 * the tip bar, which shows a login, buy-VIP or renew-VIP prompt at most once per stored close
 * time. Event-bus messages switch tabs by tab id, so they depend on mTabDataList being loaded
 * first.
 */
package com.example.sadas.home

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_novel.ui.NovelFragment
import com.example.sadas.a_short_video.ui.ShortVideoListFragment
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentHomeBinding
import com.example.sadas.entity.GuideInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.isYesterdayOrEarlier
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.textSize
import com.example.sadas.home.entity.HomeFragmentTabData
import com.example.sadas.main.MainActivity
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.ClickReportData
import com.example.sadas.report_data.entity.GuideBarReportData
import com.example.sadas.report_data.entity.TabClickReportData
import com.example.sadas.search.ui.SearchActivity
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.ifFetchShortVideoEnableState
import com.example.sadas.store.isLogin
import com.example.sadas.store.isUy
import com.example.sadas.ui.custom_common.CustomCommonFragment
import com.example.sadas.ui.daily_share.DailyShareFragment
import com.example.sadas.ui.feedback.HelpCenterActivity
import com.example.sadas.ui.have_fun.HaveFunFragment
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.simple_image.SimpleImageFragment
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.putSpValue
import com.example.sadas.view.SadaTextView
import com.example.sadas.vip.VipActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/*
* 首页
* */
class HomeFragment : BaseVmFragment<HomeViewModel, FragmentHomeBinding>() {

    var curTabPosition = 0 //记录当前选中的tab在ViewPager集合中的位置
    var defTabPosition = 0 //记录接口首次返回的默认展示的tab在ViewPager集合中的位置
    var isExecute = false //是否执行过返回事件赋值
    /**
     * Holds the server list in reversed order, so every position used for the pagers and the tab
     * strip is an index into this reversed list. It stays null until the first non-empty response.
     */
    private var mTabDataList: MutableList<HomeFragmentTabData>? = null //接口返回的所有tab数据
    var switchHomeTabRetryCount = 0 //切换Tab事件重试发送的次数
    /**
     * Read once in initView, before any tab is built. initVpTitle, initVpContent, initTabView and
     * updateSingleTabView all branch on it together with enableShortVideoModule.
     */
    private var teenagersModelIsOpen = false //是否开启了青少年模式
    /**
     * Daily-share id waiting to be applied. anchorToDailyShare stores it here when it is called
     * before lazy loading, and the tab observer replays it once the tabs arrive.
     */
    private var dailyShareId = ""
    val maxRetryCount = 3 //切换Tab事件最大重试次数

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_home

    override fun viewModelClass() = HomeViewModel::class.java

    /**
     * Picks the award animation by isUy and reads the teen-mode flag. The flag must be read here,
     * before initTab, because both pager builders depend on it. In multi-tab mode the top bar is
     * shown and the tab strip is pinned to the parent's right edge; otherwise the bar is hidden
     * and the strip is pinned to the left edge.
     */
    override fun initView() {
        binding.ivAward.setAnimation(if (isUy()) R.raw.anim_award_uy else R.raw.anim_award_zh)
        teenagersModelIsOpen = getSpValue("teenagers_model_is_open", false)
        if (!teenagersModelIsOpen && enableShortVideoModule) {
            binding.llTop.isVisible = true
            val layoutParams = binding.stlTab.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            binding.stlTab.layoutParams = layoutParams
        } else {
            binding.llTop.isVisible = false
            val layoutParams = binding.stlTab.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            binding.stlTab.layoutParams = layoutParams
        }
    }


    /**
     * Order matters here. Positions are set first because initVpContent calls
     * initTabView(curTabPosition), and initHomeBackBtn reads defTabPosition. The content pager
     * must be bound to stlTab before initHomeBackBtn looks up the strip's tab views.
     */
    private fun initTab() {
        mTabDataList?.let {
            // 查找第一个default为true的位置，若不存在则默认为0
            val defaultTabPosition = it.indexOfFirst { tab -> tab.default }.takeIf { pos -> pos >= 0 } ?: 0

            curTabPosition = defaultTabPosition
            defTabPosition = defaultTabPosition

            initVpTitle(it)
            initVpContent(it)
            initHomeBackBtn()
            initOnPageChangeListener(it)

            // isExecute is never reset, so this delayed auto-click only runs on the first tab
            // load. Because the click runs through ivHomeBack's handler, it scrolls the strip so
            // the default tab is centred.
            if (!isExecute) {
                isExecute = true
                // 延迟1秒模拟点击返回默认tab按钮
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.ivHomeBack.performClick()
                }, 1000)
            }

            initGuide()
        }
    }

    /**
     * Fills the background pager that sits behind the tab strip. In multi-tab mode there is one
     * image page per tab, and tab id 11 gets its own top background. Otherwise there is a single
     * page. The onPageScrolled mapping keeps it in step with the content pager.
     */
    fun initVpTitle(tabDataList: MutableList<HomeFragmentTabData>) {
        val fragments: MutableList<Fragment> = when {
            !teenagersModelIsOpen && enableShortVideoModule -> {
                tabDataList.map { tabData ->
                    if (tabData.id == 11) {
                        // 新路程tab使用专属顶部背景
                        SimpleImageFragment.newInstance(R.drawable.bg_tab_newroad_top)
                    } else {
                        // 默认
                        SimpleImageFragment.newInstance(R.drawable.bg_tab)
                    }
                }.toMutableList()
            }

            else -> {
                arrayListOf(SimpleImageFragment.newInstance(R.drawable.bg_tab))
            }
        }
        binding.vpTitleBg.adapter = BaseFragmentPagerAdapter(
            childFragmentManager,
            fragments
        )
        // The limit is the tab count even when only one background page exists, so every
        // background page stays attached.
        binding.vpTitleBg.offscreenPageLimit = tabDataList.size
    }

    /**
     * Builds one content fragment per tab, choosing the type by tab id: 2 is a novel page, 4 a
     * short-video list, 5 daily share, and any other id a custom common page. In the fallback mode
     * only a single HaveFun page is built. The pager adapter receives the titles that stlTab
     * shows.
     */
    fun initVpContent(tabDataList: MutableList<HomeFragmentTabData>) {
        val fragments = mutableListOf<Fragment>()
        val tabNames = mutableListOf<String>()

        if (!teenagersModelIsOpen && enableShortVideoModule) {
            tabDataList.forEach { tab ->
                val fragment = when (tab.id) {
                    2 -> NovelFragment.newInstance(tab.id, tab.tabName ?: "0")
                    4 -> ShortVideoListFragment.newInstance("mainPage", null, null)
                    5 -> DailyShareFragment.newInstance()
                    else -> CustomCommonFragment.newInstance(tab.id, tab.tabName ?: "0")
                }
                fragments.add(fragment)
                tabNames.add(tab.tabName ?: " ")
            }
        } else {
            fragments.add(HaveFunFragment.newInstance())
            tabNames.add(context.getStringCompat(R.string.have_fun_text))
        }

        binding.vpHomeContent.adapter = BaseFragmentPagerAdapter(childFragmentManager, fragments, tabNames)
        // Keeps every page alive. anchorToDailyShare fetches the daily-share fragment through the
        // adapter and expects it to exist.
        binding.vpHomeContent.offscreenPageLimit = fragments.size
        // The tab strip creates its tab views from the pager. initTabView, which comes next, finds
        // its ImageView and SadaTextView through getTabAt, so it has to run after this call.
        binding.stlTab.setViewPager(binding.vpHomeContent)
        initTabView(curTabPosition)
    }

    /**
     * Posted to stlTab so the customer-service icon has been laid out before its on-screen
     * rectangle is read. Both guide entries are only added when the context is a MainActivity.
     */
    fun initGuide() {
        binding.stlTab.post {
            val rect = Rect()
            binding.ivCustomerService.getGlobalVisibleRect(rect)
            (context as? MainActivity)?.addGuideInfo(
                GuideInfo(
                    0, //客服气泡提示
                    rect.centerX(),
                    rect.centerY()
                )
            )
            (context as? MainActivity)?.addGuideInfo(
                GuideInfo(
                    4,
                    0,
                    0
                )
            )
        }
    }

    /**
     * 初始化tab
     */
    fun initTabView(selectedPosition: Int) {
        // Fully repaints every tab. When the selected tab is the id-11 journey tab, the whole
        // strip switches palette. The journey tab shows selectedImg or the c_fcf6c2 colour, and
        // every other tab shows goldenImg or the translucent c_b3fcf6c2 colour. Otherwise tabs use
        // selectedImg/unselectedImg and the text_color_five/forty_eight colours.
        curTabPosition = selectedPosition
        val selectedColor = context.getColorCompat(R.color.text_color_five)
        if (!teenagersModelIsOpen && enableShortVideoModule) {
            val defaultColor = context.getColorCompat(R.color.text_color_forty_eight)
            val journeySelectedColor = context.getColorCompat(R.color.c_fcf6c2)
            val journeyDefaultColor = context.getColorCompat(R.color.c_b3fcf6c2)
            mTabDataList?.let { tabDataList ->
                val isCurChangeTab = isNewJourney(curTabPosition)
                tabDataList.forEachIndexed { index, tabData ->
                    val tabView = binding.stlTab.getTabAt(index)
                    val ivTab = tabView?.findViewById<ImageView>(R.id.iv)
                    val tvTab = tabView?.findViewById<SadaTextView>(R.id.tvTab)
                    val isChangeTab = isNewJourney(index)
                    val isSelected = curTabPosition == index

                    // A tab with a non-empty selectedImg is drawn as an image only. A null or
                    // empty selectedImg falls back to the text label.
                    val hasImg = tabData.selectedImg?.isNotEmpty() ?: false
                    if (hasImg) {
                        ivTab?.apply {
                            isVisible = true
                            val img = if (isCurChangeTab) {
                                if (isChangeTab) tabData.selectedImg else tabData.goldenImg
                            } else if (isSelected) tabData.selectedImg else tabData.unselectedImg
                            loadImage(img)
                        }
                        tvTab?.isVisible = false
                    } else {
                        ivTab?.isVisible = false
                        tvTab?.apply {
                            isVisible = true
                            text = tabData.tabName
                            setTextColor(if (isCurChangeTab) {
                                if (isChangeTab) journeySelectedColor else journeyDefaultColor
                            } else if (isSelected) selectedColor else defaultColor)
                            // Text tabs use 17sp when selected and 15sp otherwise. In journey mode
                            // the size still follows isSelected, even though the colour follows
                            // isChangeTab.
                            textSize = if (isSelected) 17f else 15f
                        }
                    }
                }
            }
        }
    }

    /**
     * 选中当前tab
     */
    fun selectedTabView(selectedPosition: Int) {
        // Entering or leaving the journey tab changes the colours of every tab, so that case goes
        // through a full initTabView repaint. Any other switch only restyles the previously
        // selected tab and the newly selected one. Both branches leave curTabPosition equal to
        // selectedPosition.
        val selectedColor = context.getColorCompat(R.color.text_color_five)
        val defaultColor = context.getColorCompat(R.color.text_color_forty_eight)
        mTabDataList?.let { tabDataList ->
            val isPreNewJourneyTab = isNewJourney(curTabPosition)
            val isCurChangeTab = isNewJourney(selectedPosition)
            if (isPreNewJourneyTab || isCurChangeTab) {
                initTabView(selectedPosition)
            } else {
                // 更新前一个选中的tab
                updateSingleTabView(tabDataList[curTabPosition], false, 15f, defaultColor, curTabPosition)

                // 更新当前选中的tab
                updateSingleTabView(tabDataList[selectedPosition], true, 17f, selectedColor, selectedPosition)
                // Must come after both updates, because the first update reads curTabPosition as
                // the previous tab.
                curTabPosition = selectedPosition
            }
        }
    }

    private fun updateSingleTabView(
        tabData: HomeFragmentTabData,
        isSelected: Boolean,
        textSize: Float,
        textColor: Int,
        position: Int
    ) {
        // Does nothing in teen mode or when the short-video module is off, matching initTabView.
        // It restyles one tab, picking selectedImg or unselectedImg for image tabs, or the given
        // colour and size for text tabs.
        if (!teenagersModelIsOpen && enableShortVideoModule) {
            val ivTab = binding.stlTab.getTabAt(position)?.findViewById<ImageView>(R.id.iv)
            val tvTab = binding.stlTab.getTabAt(position)?.findViewById<SadaTextView>(R.id.tvTab)
            val hasImg = tabData.selectedImg?.isNotEmpty() ?: false

            if (hasImg) {
                ivTab?.apply {
                    isVisible = true
                    val img = if (isSelected) tabData.selectedImg else tabData.unselectedImg
                    loadImage(img)
                }
                tvTab?.isVisible = false
            } else {
                ivTab?.isVisible = false
                tvTab?.apply {
                    isVisible = true
                    text = tabData.tabName
                    setTextColor(textColor)
                    this.textSize = textSize
                }
            }
        }
    }

    /**
     * 初始化回到默认tab按钮
     */
    fun initHomeBackBtn() {
        // The strip's first child is taken as the row of tab views, so a child index equals a tab
        // position.
        val linearLayout = binding.stlTab.getChildAt(0)
        (linearLayout as? ViewGroup)?.let { containerLayout ->
            //首次数据返回的默认选中的tab的view
            val defTabView = containerLayout.getChildAt(defTabPosition)
            defTabView?.let {
                binding.stlTab.setOnScrollChangeListener { scrollX, _ ->
                    if (scrollX > defTabView.left || (scrollX + binding.stlTab.width) < defTabView.right) {
                        if (!binding.ivHomeBack.isVisible) {
                            binding.ivHomeBack.isVisible = true
                            binding.ivHomeBackBg.isVisible = true
                        }
                    } else if (scrollX <= defTabView.left && scrollX + binding.stlTab.width >= defTabView.right) {
                        if (binding.ivHomeBack.isVisible) {
                            binding.ivHomeBack.isVisible = false
                            binding.ivHomeBackBg.isVisible = false
                        }
                    }
                }
            }

        }
    }

    fun initOnPageChangeListener(tabDataList: MutableList<HomeFragmentTabData>) {
        // A 200 ms alpha fade of the back-button background, shared by every callback of this
        // listener.
        val animator = ObjectAnimator.ofFloat(binding.ivHomeBackBg, "alpha", 0f, 1f)
            .setDuration(200)

        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // Once the pager settles, cancel restarts the fade from alpha 0. While dragging or
                // settling, the background is kept fully transparent.
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        animator.cancel()
                        animator.start()
                    }

                    else -> {
                        animator.cancel()
                        binding.ivHomeBackBg.alpha = 0f
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Scales the content pager's total scroll into the title pager's page width, using
                // integer arithmetic. For example, a content page of 1000 px, a title page of 500
                // px, no margins, position 2 and an offset of 300 px give (300 + 2000) * 500 /
                // 1000 = 1150, so both pagers stay on the same page fraction.
                val rate = (positionOffsetPixels + position * (binding.vpHomeContent.width + binding.vpHomeContent.pageMargin)) * (binding.vpTitleBg.width + binding.vpTitleBg.pageMargin) / (binding.vpHomeContent.width + binding.vpHomeContent.pageMargin)
                if (binding.vpTitleBg.scrollX != rate) {
                    binding.vpTitleBg.scrollTo(rate, 0)
                }
            }

            override fun onPageSelected(position: Int) {
                //首页tab选中状态
                LiveEventBus.get("home_icon_tab_change_state", Boolean::class.java).post(true)
                // This is the default indicator colour. The journey branch below swaps it for
                // c_fcf6c2.
                var textSelectedColorInt = context.getColorCompat(R.color.bg_color_seven)
                val isChangeTab = isNewJourney(position) //新路程的tab
                binding.llSearch.setBackgroundResource(if (isChangeTab) R.drawable.bg_home_search_newroad else R.drawable.bg_home_search)
                val iconColorInt =
                    if (isChangeTab) context.getColorCompat(R.color.c_fcf6c2) else context.getColorCompat(R.color.text_color_five)
                val ivCustService = binding.ivCustomerService
                ivCustService.setImageResource(R.drawable.ic_customer_service_black)
                ivCustService.setImageTintList(ColorStateList.valueOf(iconColorInt))
                binding.ivSearchIcon.setImageResource(if (isChangeTab) R.drawable.ic_search_yellow else R.drawable.ic_search_gray)
                binding.textSwitcher.setTextColor(
                    context.getColorCompat(
                        if (isChangeTab) R.color.c_b3fcf6c2
                        else R.color.text_color_fifty_six
                    )
                )
                if (isChangeTab) {
                    val color = context.getColorCompat(R.color.c_d10c16)
                    binding.ivHomeBackBg.backgroundTintList = ColorStateList.valueOf(color)
                    binding.ivHomeBack.setImageResource(R.drawable.ic_home_back_red)
                    textSelectedColorInt = context.getColorCompat(R.color.c_fcf6c2)
                } else {
                    // Setting a drawable and clearing the tint undoes the red tint applied while
                    // the journey tab was showing.
                    binding.ivHomeBackBg.setBackgroundResource(R.drawable.ic_home_back_bg)
                    binding.ivHomeBackBg.backgroundTintList = null
                    binding.ivHomeBack.setImageResource(R.drawable.ic_home_back)
                }
                binding.stlTab.setSelectedIndicatorColors(textSelectedColorInt)
                // Skipped when the tab is already current. This happens on the first selection
                // after initTabView has already painted curTabPosition, and it avoids repainting
                // twice.
                if (curTabPosition != position) {
                    selectedTabView(position)
                }
                handleTipDialog()
            }
        }
        binding.vpHomeContent.addOnPageChangeListener(listener)
        if (enableShortVideoModule && !teenagersModelIsOpen) {
            // Jumps to the default tab without animation. In the single-page fallback, selection
            // is invoked by hand so the header is still styled and the tip bar is still evaluated.
            binding.vpHomeContent.setCurrentItem(curTabPosition, false)
        } else {
            //没有开启短剧的逻辑，就当作是第一个tab
            listener.onPageSelected(0)
        }
    }

    override fun initData() {
        //获取首页搜索词
        mViewModel.fetchSearchWords()
        //获取首页tab列表
        mViewModel.fetchHomeFragmentTab()
    }

    override fun providePageStateContainer() = binding.vpHomeContent

    /**
     * After an error, the search words and the tab list are both fetched again, and the tab
     * observer rebuilds everything.
     */
    override fun pageStateErrorRetryAction() {
        super.pageStateErrorRetryAction()
        initData()
    }

    override fun initListener() {
        binding.ivAward.singleClick {
            ReportDataHelper.reportEvent("eventClick", ClickReportData("积分任务"))
            TaskWelfareActivity.startActivity(context, false, "mainPage", null, null, null)
        }
        binding.ivCustomerService.singleClick {
            ReportDataHelper.reportEvent("eventClick", ClickReportData("首页帮助与反馈"))
            HelpCenterActivity.startActivity(context)
        }

        // Tab taps are only reported while the short-video module is on. getOrNull skips reporting
        // for a position that has no tab data.
        binding.stlTab.setOnTabClickListener { position ->
            if (!enableShortVideoModule) return@setOnTabClickListener //判断是否开启短剧模块
            mTabDataList?.getOrNull(position)?.let {
                reportTabClickEvent(getTabNameForReport(it.id, it.tabName))
            }
        }
        binding.tvSearch.singleClick {
            // The hint currently showing is passed as the query, together with the full key list
            // and switchInt scaled by 1000 as a Long, the same value the switcher itself uses.
            SearchActivity.startActivity(
                context, binding.textSwitcher.currentText,
                mViewModel.searchKeyList, mViewModel.switchInt * 1000L
            )
        }
        binding.textSwitcher.setOnTextClickListener {
            // Unlike the search box, tapping the rotating text opens search with an empty query.
            SearchActivity.startActivity(
                context, "",
                mViewModel.searchKeyList, mViewModel.switchInt * 1000L
            )
        }
        // Does nothing until tabs exist. If the default tab is already selected, the strip scrolls
        // so that tab is centred: for example, left 800, strip width 1000 and tab width 200 give
        // 800 − (500 − 100) = 400. Otherwise the default tab is clicked, which lets the strip
        // switch pages.
        binding.ivHomeBack.singleClick {
            mTabDataList?.run {
                if (binding.vpHomeContent.currentItem == defTabPosition) {
                    val linearLayout = binding.stlTab.getChildAt(0)
                    //首次数据返回的默认选中的tab的view
                    val defTabView = (linearLayout as? ViewGroup)?.getChildAt(defTabPosition)
                    binding.stlTab.smoothScrollTo(
                        (defTabView?.left ?: 0) - ((binding.stlTab.width / 2) - ((defTabView?.width ?: 0) / 2)),
                        0
                    )
                } else {
                    binding.stlTab.getTabAt(defTabPosition)?.performClick()
                }
            }
        }
        binding.ivHomeBackBg.singleClick {
            binding.ivHomeBack.performClick()
        }
    }

    private fun reportTabClickEvent(clickType: String) {
        ReportDataHelper.reportEvent("eventTabClick", TabClickReportData(clickType))
    }

    /**
     * Maps a tab id to its pager position. It gives 0 only when the list is null, and indexOfFirst
     * gives -1 when the list has no tab with that id.
     */
    private fun getTargetFragmentPosition(targetId: Int): Int {
        return mTabDataList?.let { list ->
            list.indexOfFirst { it.id == targetId }
        } ?: 0
    }

    /**
     * A包、青少年模式，不弹出弹窗
     */
    private fun handleAAndTeenagersModel(): Boolean {
        // Returns true, after hiding the tip bar, whenever the short-video module is off or teen
        // mode is on. Callers treat true as "show no tip".
        if (enableShortVideoModule && !teenagersModelIsOpen) return false
        binding.layoutTipDialog.flTipDialogContainer.isVisible = false
        return true
    }

    /**
     * 处理续费VIP或非会员提示
     */
    private fun handleVipRenewalOrNonMemberTip() {
        // The tip data is loaded asynchronously. Members get the renewal branch with their
        // remaining days, and non-members get the buy-VIP branch with the package id to open.
        mViewModel.getTipDialogApi {
            if (it.isMember) {
                handleVipRenewalTip(it.remainDay, it.renewVipText)
            } else {
                handleNonMemberTip(it.payVipTipText, it.vipPackId)
            }
        }
    }

    /**
     * 处理登录窗口提示
     */
    private fun handleLoginWindowTip() {
        // 未登录状态
        if (getSpValue("login_tip_dialog_time", 0L).isYesterdayOrEarlier()) {
            // Shows the login tip only once the stored close time passes isYesterdayOrEarlier.
            // Closing the tip stores the current time, so another close gate starts from then.
            // Tapping it opens quick login.
            mViewModel.getTipDialogApi {
                setTipDialogUi(
                    R.drawable.ic_tip_dialog_bg_pink,
                    it.loginTipText,
                    0,
                    { QuickLoginActivity.startActivity(context, true) },
                    { putSpValue("login_tip_dialog_time", System.currentTimeMillis()) }
                )
            }

        } else {
            hideTipDialog()
        }
    }

    /**
     * The single entry point for the tip bar, called on page selection and on the three bus events
     * in initObserver.
     */
    private fun handleTipDialog() {
        if (handleAAndTeenagersModel()) return
        if (isLogin()) {
            // Posted so that currentItem is read after any pending page change. On the tab with id
            // 2, a logged-in user sees no tip; on every other tab the VIP data is requested.
            binding.vpHomeContent.post {
                if (binding.vpHomeContent.currentItem == getTargetFragmentPosition(2)) {
                    // 已登录 & 当前小说页面 - 隐藏提示弹窗
                    hideTipDialog()
                } else {
                    // 处理非当前小说页面的弹窗逻辑
                    handleVipRenewalOrNonMemberTip()
                }
            }
        } else {
            handleLoginWindowTip()
        }
    }

    override fun initObserver() {
        // Any change in window status or login state re-runs the same tip logic.
        listOf("change_window_status", "hide_window_tip", "user_login_state_changed").forEach { event ->
            LiveEventBus.get(event, Boolean::class.java).observe(this) {
                handleTipDialog()
            }
        }
        LiveEventBus.get("switch_to_home_found_tab", Boolean::class.java).observe(this) {
            binding.vpHomeContent.setCurrentItem(getTargetFragmentPosition(3))
        }
        LiveEventBus.get("switch_to_home_short_video_tab", Boolean::class.java).observe(this) {
            binding.vpHomeContent.setCurrentItem(getTargetFragmentPosition(4))
        }

        // A sticky observer, so a switch posted before this fragment existed still arrives. If
        // tabs are not loaded yet, the event is reposted every 500 ms, up to maxRetryCount times.
        // The counter only resets after a successful switch, so once it reaches 3 while the list
        // is still null, later events are dropped.
        LiveEventBus.get("switch_home_tab", Int::class.java).observeSticky(this) {
            LogHelper.e("收到了黏性事件：$it");
            if (mTabDataList == null) {
                // tab数据未返回时延迟重发事件，限制重试次数
                if (switchHomeTabRetryCount < maxRetryCount) {
                    switchHomeTabRetryCount++
                    Handler(Looper.getMainLooper()).postDelayed({
                        LogHelper.e("重试第 $switchHomeTabRetryCount 次发送事件");
                        LiveEventBus.get("switch_home_tab", Int::class.java).post(it)
                    }, 500)
                }
                return@observeSticky
            }
            // 重置计数器
            switchHomeTabRetryCount = 0
            binding.vpHomeContent.setCurrentItem(getTargetFragmentPosition(it))
        }

        //切换到小说tab
        LiveEventBus.get("replace_novel_shelf_from_inside", String::class.java).observe(this) {
            binding.vpHomeContent.setCurrentItem(getTargetFragmentPosition(2))
        }

        //切换到媒体tab
        LiveEventBus.get("replace_media_shelf_from_inside", String::class.java).observe(this) {
            binding.vpHomeContent.setCurrentItem(getTargetFragmentPosition(1))
        }
        mViewModel.searchWords.observe(this@HomeFragment) { data ->
            if (data != null && data.records.isNotEmpty()) {
                mViewModel.switchInt = data.switchInt
                mViewModel.searchKeyList = data.records
                binding.textSwitcher.switchInt = data.switchInt * 1000L
                binding.textSwitcher.setTextSwitcherData(data.records.split(","))
            } else {
                binding.textSwitcher.setHint("")
            }
        }
        mViewModel.homeFragmentTab.observe(this@HomeFragment) {
            //尚未获取短剧模块开关状态，重新进入启动页
            if (it != null && !ifFetchShortVideoEnableState) {
                (context as FragmentActivity).finish()
                SadaActivityManager.removeActivity(context as FragmentActivity)
                SplashActivity.startActivity(context as FragmentActivity)
                return@observe
            }
            if (!it.isNullOrEmpty()) {
                // For example, a response with ids [3, 4, 2] is stored as [2, 4, 3], and "2,4,3"
                // is saved under home_tab_id_s. An empty or null response saves an empty string
                // and leaves the existing tabs in place.
                val reversedTabList = it.reversed().toMutableList()
                //持久化顶部tab id列表
                val ids = reversedTabList.joinToString(",") { item ->
                    item.id.toString()
                }
                putSpValue("home_tab_id_s", ids)
                mTabDataList = reversedTabList
                initTab()
            } else {
                putSpValue("home_tab_id_s", "")
            }
            // Replays an anchor request that came in before the tabs were ready.
            if (dailyShareId.isNotEmpty()) {
                anchorToDailyShare(dailyShareId)
            }
        }
    }

    fun anchorToDailyShare(dailyShareId: String) {
        // Before lazy loading, the id is only stored, and the tab observer calls this again later.
        // Without a content adapter or a tab list nothing happens. In the loop, the field is
        // cleared but the parameter still carries the id to the DailyShareFragment at every
        // position whose tab id is 5.
        if (!lazyLoaded) {
            this@HomeFragment.dailyShareId = dailyShareId
            return
        }
        val pagerAdapter = binding.vpHomeContent.adapter as? BaseFragmentPagerAdapter ?: return

        mTabDataList?.let {
            for (i in 0 until it.size) {
                if (it[i].id == 5) {
                    this.dailyShareId = ""
                    binding.vpHomeContent.setCurrentItem(i, false)
                    val item = pagerAdapter.getItem(i) as? DailyShareFragment
                    item?.anchorToDailyShare(dailyShareId)
                }
            }
        }
    }

    /**
     * 处理VIP续费提示
     */
    private fun handleVipRenewalTip(vipDay: Int, contentText: String?) {
        // A renewal tip appears only when the close gate has passed and exactly 1, 3 or 7 days
        // remain. Any other count hides the bar.
        if (getSpValue("renew_vip_tip_dialog_time", 0L).isYesterdayOrEarlier()) {
            when (vipDay) {
                1, 3, 7 -> {
                    setTipDialogUi(
                        R.drawable.ic_tip_dialog_bg_yellow,
                        contentText,
                        2,
                        { VipActivity.startActivity(context, -1, "mainPage", null, null, "self", "0", "1") },
                        { putSpValue("renew_vip_tip_dialog_time", System.currentTimeMillis()) }
                    )
                }

                else -> hideTipDialog()
            }
        } else {
            hideTipDialog()
        }
    }

    /**
     * 处理非会员提示
     */
    private fun handleNonMemberTip(contentText: String?, vipPackageId: Int) {
        // 购买会员状态
        if (getSpValue("pay_vip_tip_dialog_time", 0L).isYesterdayOrEarlier()) {
            // Buy-VIP tip with a daily-style gate of its own; its close time is stored separately
            // from the login and renewal gates.
            setTipDialogUi(
                R.drawable.ic_tip_dialog_bg_pink,
                contentText,
                1,
                {
                    VipActivity.startActivity(
                        context,
                        vipPackageId,
                        "mainPage",
                        null,
                        null,
                        "self",
                        "0",
                        "1"
                    )
                },
                { putSpValue("pay_vip_tip_dialog_time", System.currentTimeMillis()) }
            )
        } else {
            hideTipDialog()
        }
    }

    /**
     * 设置提示对话框UI
     */
    private fun setTipDialogUi(
        backgroundRes: Int,
        contentText: String?,
        btnType: Int, // 0:登录 1:开通VIP 2:续费VIP
        onClickAction: () -> Unit,
        onCloseAction: () -> Unit
    ) {
        // Fills the shared tip bar for all three kinds of tip. Each call replaces the container's
        // and the close button's click handlers, so only the most recent actions fire.
        binding.layoutTipDialog.flTipDialogContainer.setBackgroundResource(backgroundRes)
        binding.layoutTipDialog.tvTipDialogContent.text = contentText
        binding.layoutTipDialog.tvTipDialogContent.textSize(
            11f, 13f)
        val imgBtn = binding.layoutTipDialog.ivTipDialogBtn
        imgBtn.apply {
            val layoutParams = this.layoutParams as FrameLayout.LayoutParams
            layoutParams.let {
                // The button size follows isUy: 110×38.5 dp when it is true, and 80×45 dp
                // otherwise.
                if (isUy()) {
                    it.width = dpToPx(110f).toInt()
                    it.height = dpToPx(38.5f).toInt()
                } else {
                    it.width = dpToPx(80f).toInt()
                    it.height = dpToPx(45f).toInt()
                }
                this.layoutParams = it
            }
            setImageResource(
                when (btnType) {
                    0 -> R.drawable.ic_login_now
                    1 -> R.drawable.ic_open_vip_now
                    else -> R.drawable.ic_renewal_now
                }
            )
        }
        binding.layoutTipDialog.flTipDialogContainer.apply {
            // This repeats the mode check, so a tip whose data arrives after teen mode or
            // module-off was detected still stays hidden.
            visibility = if (!handleAAndTeenagersModel()) View.VISIBLE else View.GONE
            singleClick {
                setTipDialogUiReport(btnType, "1")
                onClickAction()
            }
        }
        // Closing hides the bar, stores the close time through onCloseAction, and reports "0".
        // Clicking the bar reports "1" and then runs onClickAction.
        binding.layoutTipDialog.ivCloseDialogTip.singleClick {
            binding.layoutTipDialog.flTipDialogContainer.isVisible = false
            onCloseAction()
            setTipDialogUiReport(btnType, "0")
        }
        val linearLayout = binding.layoutTipDialog.flTipDialogContainer
        val widthDp = 335

        linearLayout.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            this@HomeFragment.context?.let { ctx ->
                params.height = if (ctx.getScreenHeight() > 0 && ctx.getScreenHeight() > 0) {
                    val padding = 20f
                    val packageWidth = ctx.getScreenWidth() - dpToPx(padding)
                    (packageWidth * 49 / widthDp).toInt()
                } else {
                    dpToPx(49f).toInt()
                }
            }
            layoutParams = params
        }
    }

    /**
     * 上报提示对话框UI事件
     * @param btnType 0:登录 1:开通VIP 2:续费VIP
     * @param isClick 1:点击 0:关闭
     */
    private fun setTipDialogUiReport(btnType: Int, isClick: String) {
        // Maps btnType to the report title: 0 is the login bar, 1 the buy-VIP bar, and any other
        // value the expired-VIP bar.
        val title = when (btnType) {
            0 -> "登录悬浮条"
            1 -> "购买会员悬浮条"
            else -> "会员过期悬浮条"
        }
        ReportDataHelper.reportEvent("eventGuideBar", GuideBarReportData(title, isClick))
    }

    /**
     * The rotating search hint stops while the fragment is stopped and starts again in onResume.
     */
    override fun onStop() {
        super.onStop()
        binding.textSwitcher.stopFlipping()
    }

    override fun onResume() {
        super.onResume()
        binding.textSwitcher.startFlipping()
    }

    private fun hideTipDialog() {
        binding.layoutTipDialog.flTipDialogContainer.isVisible = false
    }

    /**
     * True only for a loaded tab with id 11. A null list or an out-of-range position gives false.
     */
    fun isNewJourney(position: Int): Boolean {
        return mTabDataList?.getOrNull(position)?.id == 11
    }

    /**
     * Ids 1 to 5 report fixed labels. Any other id reports the tab's own name, or two spaces when
     * that name is null.
     */
    private fun getTabNameForReport(id: Int, defaultName: String?): String {
        return when (id) {
            3 -> "发现"
            4 -> "短剧"
            1 -> "有声书"
            2 -> "小说"
            5 -> "每日一句"
            else -> defaultName ?: "  "
        }
    }
}
