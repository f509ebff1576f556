/*
 * Shows a novel as swipeable pages and keeps the pager, the chapter lists and the view model's
 * current-chapter state in step. Loading is a loop: loadData asks the view model for a chapter and
 * getNovelContentPage paginates it. Pages arrive on the "read_novel_data_paging" event and are
 * spliced into chapList, and setPageAdapter rebuilds the pager on them. onPageSelected then
 * records the chapter and reports analytics. Touch tracking, the page-change listener, beforePage
 * and afterPage share isPageSelectAllowed: a swipe into a chapter that isn't loaded yet is sent
 * back to lastValidPosition until its pages arrive. Bookshelf, reward-ad and VIP actions come in
 * through view-model LiveData and LiveEventBus events registered in initObserver.
 */
package com.example.sadas.a_novel.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.dialog.BuyVipAudioBookDialog
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.adapter.BookReadPageAdapter
import com.example.sadas.a_novel.getBookStyleConfig
import com.example.sadas.a_novel.dialog.NovelChapterListDialogFragment
import com.example.sadas.a_novel.entity.BookContentEntity
import com.example.sadas.a_novel.entity.NovelContentPage
import com.example.sadas.a_novel.entity.NovelPagingInfo
import com.example.sadas.a_novel.getNovelContentPage
import com.example.sadas.a_novel.isNeedInitNovelTextPaint
import com.example.sadas.a_novel.titleHeight
import com.example.sadas.a_novel.viewmodel.NovelReadViewModel
import com.example.sadas.a_ttadv.request.advQueue
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityReadBinding
import com.example.sadas.dialog.ConfirmDialogConfig
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.isCharge
import com.example.sadas.ext.isYesterdayOrEarlier
import com.example.sadas.ext.novelIsLock
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.BookToAudioReportData
import com.example.sadas.report_data.entity.ClickReportData
import com.example.sadas.report_data.entity.EndPlayReportData
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.StartPlayReportData
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.utils.orDef
import kotlin.UninitializedPropertyAccessException
import kotlin.math.abs

/**
 * Reading screen built on BaseVmActivity. The base class is expected to call initView, initData,
 * initObserver and initListener. The adapter stays uninitialised until the first paging result
 * reaches setPageAdapter.
 */
class ReadActivity : BaseVmActivity<NovelReadViewModel, ActivityReadBinding>() {
    /**
     * Paginated pages backing the pager. The insertion rule in the paging observer keeps chapters
     * in descending chapter index: a higher chapter index sits at a lower list position.
     */
    private var chapList: ArrayList<NovelContentPage> = arrayListOf()
    /**
     * Loaded chapter entities, kept in the same descending index order as chapList. It is used for
     * pagination and for attaching ad views.
     */
    private var totalDataList: ArrayList<BookContentEntity> = arrayListOf()
    /**
     * Pager position last handled by onPageSelected. It is also set to the snap-back position when
     * a selection is refused.
     */
    private var currentItem: Int = 0
    /**
     * Index in totalDataList of the chapter entity that pagingData paginates next.
     */
    private var curTotalPosition: Int = 0
    /**
     * Index into mViewModel.chapterList of the chapter being read. Chapter navigation, reports and
     * the before/after buttons all read it.
     */
    private var curChapPosition: Int = 0
    // 为 false 时选中页会被退回到上一个有效页
    private var isPageSelectAllowed: Boolean = false
    /**
     * The last position accepted by onPageSelected. It is the target the pager is sent back to
     * when isPageSelectAllowed is false.
     */
    private var lastValidPosition: Int = 0
    /**
     * Recreated on every setPageAdapter call, so any state held on it, such as isInBookshelf, has
     * to be copied onto each new instance.
     */
    lateinit var adapter: BookReadPageAdapter

    /**
     * Set by loadData. True when the request came from beforePage, so the paging observer opens
     * the first inserted page instead of the last one.
     */
    private var isLoadBefore: Boolean = false
    /**
     * Lock state of the chapter on the current page, as computed by novelIsLock in onPageSelected.
     */
    private var isCurLock = false
    /**
     * Set by loadData. True when the load came from selectChapter rather than from paging past a
     * chapter boundary.
     */
    private var isSelect: Boolean = false

    companion object {
        private const val NOVEL_ID = "novel_id_key"
        private const val CHAPTER_ID = "chapter_id"
        private const val IS_ADV_REFRESH_KEY = "is_adv_refresh_key"
        private const val IS_REFRESH_BOOK_SHELF_KEY = "is_refresh_book_shelf_key"
        private const val FROM_PAGE_ID_KEY = "from_page_id_key" //页面id
        private const val FROM_EVENT_ID_KEY = "from_event_id_key" //控件id
        private const val FROM_AUDIO_ID_KEY = "from_audio_id_key" //专辑id


        //页面id
        const val PAGE_ID = "novelPlayPage"

        /**
         * 启动阅读页
         *
         * @param context 上下文
         * @param novelId 小说 id
         * @param isAdvRefresh 是否是广告点击后刷新界面
         * @param chapterId 章节 id，存在时自动跳转指定章节
         * @param isRefreshBookShelf 是否需要刷新书架
         */
        fun startActivity(
            context: Context?,
            novelId: String,
            isAdvRefresh: Boolean = false,
            chapterId: String = "",
            isRefreshBookShelf: Boolean = false,
            fromPageId: String?,
            fromEventId: String?,
            fromAudioId: String?
        ) {
            // A null context silently skips the launch.
            context?.let {
                val intent = Intent(it, ReadActivity::class.java)
                intent.putExtra(NOVEL_ID, novelId)
                intent.putExtra(CHAPTER_ID, chapterId)
                intent.putExtra(IS_ADV_REFRESH_KEY, isAdvRefresh)
                intent.putExtra(IS_REFRESH_BOOK_SHELF_KEY, isRefreshBookShelf)
                intent.putExtra(FROM_PAGE_ID_KEY, fromPageId)
                intent.putExtra(FROM_EVENT_ID_KEY, fromEventId)
                intent.putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
                it.startActivity(intent)
            }
        }

        fun startActivity(
            context: Context?,
            intent: Intent,
            novelId: String,
            isAdvRefresh: Boolean = false,
            chapterId: String = "",
            isRefreshBookShelf: Boolean = false,
            fromPageId: String?,
            fromEventId: String?,
            fromAudioId: String?
        ) {
            context?.let {
                // Retargets the caller's intent at this activity, so any extras the caller already
                // put on it travel along with the ones added here.
                intent.setClassName(it, ReadActivity::class.java.name)
                intent.putExtra(NOVEL_ID, novelId)
                intent.putExtra(CHAPTER_ID, chapterId)
                intent.putExtra(IS_ADV_REFRESH_KEY, isAdvRefresh)
                intent.putExtra(IS_REFRESH_BOOK_SHELF_KEY, isRefreshBookShelf)
                intent.putExtra(FROM_PAGE_ID_KEY, fromPageId)
                intent.putExtra(FROM_EVENT_ID_KEY, fromEventId)
                intent.putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
                it.startActivity(intent)
            }
        }
    }

    override fun viewModelClass(): Class<NovelReadViewModel> = NovelReadViewModel::class.java

    override fun needInjectLoadingView(): Boolean = true

    /**
     * The loading and error page-state views are placed inside the content frame.
     */
    override fun providePageStateContainer(): View = binding.fm

    /**
     * Retrying after an error repeats the whole load from the intent extras.
     */
    override fun pageStateErrorRetryAction() {
        super.pageStateErrorRetryAction()
        initData()
    }


    override fun layoutRes(): Int = R.layout.activity_read

    override fun getViewBinding(): ActivityReadBinding =
        ActivityReadBinding.inflate(layoutInflater)

    override fun hideBar(): Boolean = false

    /**
     * Touch state filled by dispatchTouchEvent and read by the page-change listener. isRight is
     * true when the finger moved right, isMove once the slop was exceeded, and isScroll once the
     * current gesture or tap has already been handled.
     */
    private var isRight: Boolean = false
    private var isMove: Boolean = false
    private var isScroll: Boolean = false
    private var mStartX = 0
    private var mStartY = 0

    override fun onResume() {
        super.onResume()
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    /**
     * Reopens a reading session for the current chapter. It pairs with the end-play report sent in
     * onPause, and playTime restarts so the next duration is measured from here.
     */
    override fun onRestart() {
        super.onRestart()
        if (mViewModel.curChapId.isNotEmpty()) {
            ReportDataHelper.reportEvent(
                "eventStartPlay",
                StartPlayReportData(
                    classify = "novel",
                    targetName = mViewModel.novelNameCn,
                    episodeName = mViewModel.curChapNameCn,
                    videoIndex = curChapPosition.toString(),
                    isVip = mViewModel.curChapIsCharge,
                    maxIndex = (mViewModel.chapterList.size - 1).toString()
                )
            )
            mViewModel.playTime = System.currentTimeMillis()
        }
    }

    /**
     * Closes the reading session with isFinish false. playTime is reset so a session that resumes
     * without passing through onRestart isn't counted twice.
     */
    override fun onPause() {
        super.onPause()
        if (mViewModel.curChapId.isNotEmpty()) {
            ReportDataHelper.reportEvent(
                "eventEndPlay",
                EndPlayReportData(
                    classify = "novel",
                    targetName = mViewModel.novelNameCn,
                    episodeName = mViewModel.curChapNameCn,
                    videoIndex = curChapPosition.toString(),
                    playTime = (System.currentTimeMillis() - mViewModel.playTime).toString(),
                    isVip = mViewModel.curChapIsCharge,
                    isFinish = false,
                    maxIndex = (mViewModel.chapterList.size - 1).toString()
                )
            )
            mViewModel.playTime = System.currentTimeMillis()
        }
        ReportDataHelper.onPageEnd(PAGE_ID)
        val eventId = "eventPageVisit"
        val inTime = pageInTime.toString()
        val outTime = System.currentTimeMillis().toString()
        // Missing source ids are reported as "0".
        val fromPageId = intent.getStringExtra(FROM_PAGE_ID_KEY) ?: "0"//页面id
        val fromEventId = intent.getStringExtra(FROM_EVENT_ID_KEY) ?: "0"//控件id
        val fromAudioId = intent.getStringExtra(FROM_AUDIO_ID_KEY) ?: "0"//专辑id
        ReportDataHelper.reportEvent(
            eventId, PageLeaveReportData(
                "novelPlayPage", "小说阅读页",
                inTime, outTime,
                fromPageId, fromEventId, "0", fromAudioId
            )
        )
    }

    /**
     * Copies the launch extras into the view model before it starts loading. CHAPTER_ID becomes
     * openVipStartChapterId, the chapter to open at.
     */
    override fun initData() {
        super.initData()
        mViewModel.novelId = intent.getStringExtra(NOVEL_ID).orEmpty()
        mViewModel.openVipStartChapterId = intent.getStringExtra(CHAPTER_ID).orEmpty()
        mViewModel.initData(
            intent.getBooleanExtra(IS_ADV_REFRESH_KEY, false),
            intent.getBooleanExtra(IS_REFRESH_BOOK_SHELF_KEY, false)
        )
    }

    override fun initObserver() {
        super.initObserver()
        // Mirrors bookshelf membership onto the adapter's collect UI and onto the bottom "add to
        // bookshelf" button.
        mViewModel.isInBookshelf.observe(this) {
            // The adapter is only created by setPageAdapter once the first paging result arrives. An
            // early bookshelf update hits the lateinit property, and the exception is only logged.
            try {
                adapter.isInBookshelf = mViewModel.isInBookshelf.value == true
                adapter.detailView?.let { detailView -> adapter.setCollectUi(detailView, getBookStyleConfig()) }
            } catch (e: UninitializedPropertyAccessException) {
                LogHelper.e("Caught UninitializedPropertyAccessException: ${e.message}")
            }
            // The selected state drives the state-based text colours built in setBookStyleUi.
            binding.llAddBookShelf.isSelected = it
            binding.tvAddBookShelf.text =
                getStringCompat(if (it) R.string.already_in_book_shelf_text else R.string.add_book_shelf_text)
        }
        // The listen-to-audiobook entry is hidden when there is no linked album id, whether it is
        // empty or "0".
        mViewModel.albumId.observe(this) {
            binding.ivIsCanListenToBook.visibility =
                if (it.isEmpty() || it == "0") View.GONE else View.VISIBLE
        }
        // Each chapter that arrives is added to totalDataList once, in descending index order, and
        // then paginated. A chapter that is already present is ignored, which prevents a second
        // copy of its pages.
        mViewModel.selectedData.observe(this) {
            totalDataList.firstOrNull { entry -> entry.novelSubSetId == it.novelSubSetId } ?: run {
                curChapPosition = it.index
                //寻找最后一个List中比当前选中分集更晚的分集下标，在其后面插入，没有找到就在前面插
                val index: Int = totalDataList.indexOfLast { entry -> entry.index > it.index }
                // Example: stored indexes [5, 3] with 4 arriving. indexOfLast finds position 0, so
                // the list becomes [5, 4, 3] with curTotalPosition 1. With 6 arriving nothing is
                // larger, so it goes to the front at position 0.
                if (index == -1) {
                    totalDataList.add(0, it)
                    curTotalPosition = 0
                } else {
                    totalDataList.add(index + 1, it)
                    curTotalPosition = index + 1
                }
                pagingData()
            }
        }
        // Attaches a chapter-end ad to both the chapter entity and that chapter's end page. When
        // no ad is returned and the end page has no text, that page is dropped instead.
        mViewModel.adViewData.observe(this) { adViewBean ->
            val bookContentEntity =
                totalDataList.firstOrNull { it.novelSubSetId == adViewBean.chapterId }
            bookContentEntity?.let {
                LogHelper.d("ad_optimize", "更新章节广告数据")
                it.ttFeedAdView = adViewBean.adView
            }
            // The ad belongs to the page flagged isEnd for the matching chapter id.
            val adPage = chapList.indexOfFirst { it.chapterId == adViewBean.chapterId && it.isEnd }
            if (adPage != -1) {
                LogHelper.d("ad_optimize", "找到了章节最后一页数据")
                chapList[adPage].run {
                    if (adViewBean.adView == null && pageContent.isEmpty()) {
                        LogHelper.d("ad_optimize", "删除最后一页空广告")
                        //删除最后一页空广告
                        LogHelper.d("ad_optimize", "currentItem=${binding.pageView.currentItem},adPage=$adPage")
                        // If the reader is on some other page that is not the adapter's last item,
                        // the pager is first stepped back by one, before the page is removed.
                        val item = binding.pageView.currentItem
                        if (item != adPage) {
                            if( item != (adapter.count - 1)) {
                                binding.pageView.currentItem = binding.pageView.currentItem - 1
                            }
                        }
                        // The page after the removed one takes over the chapter-end flag.
                        chapList[adPage+1].isEnd = true
                        chapList.remove(this)
                    } else {
                        LogHelper.d("ad_optimize", "更新广告页广告数据")
                        //更新广告页广告数据
                        ttFeedAdView = adViewBean.adView
                    }
                }
                // The adapter is notified for both branches, the removed page and the updated ad.
                adapter.notifyDataSetChanged()
            }

        }
        LiveEventBus.get("read_click_book_shelf", Boolean::class.java).observe(this) {
            binding.llAddBookShelf.performClick()
        }
        //点击中间viewPager显示和隐藏头尾布局
        LiveEventBus.get("read_click_view_pager", Boolean::class.java).observe(this) {
            // Taps are ignored while the page-loading overlay is shown.
            if (mViewModel.pageLoadingShow.value != true) {
                toggleMenu()
            }
        }
        //点击左侧上一页
        LiveEventBus.get("read_click_view_pager_left", Boolean::class.java).observe(this) {
            if (mViewModel.pageLoadingShow.value != true) {
                if (binding.slTopMask.visibility == View.VISIBLE) {
                    toggleMenu()
                } else {
                    afterPage(true)
                }

            }
        }
        //点击右侧下一页
        LiveEventBus.get("read_click_view_pager_right", Boolean::class.java).observe(this) {
            // With the menu open, a tap only closes it. Otherwise it moves one pager position
            // forward through beforePage.
            if (binding.slTopMask.visibility == View.VISIBLE) {
                toggleMenu()
            } else {
                beforePage(true)
            }
        }
        //小说数据分页完成
        LiveEventBus.get("read_novel_data_paging", NovelPagingInfo::class.java)
            .observe(this) {
                // Re-enables paging that loadData switched off, unless the top menu is visible.
                toggleViewPagerScroll()
                // The new pages go after the last page whose chapter index is larger than theirs,
                // which keeps chapList in descending chapter order.
                val index: Int = chapList.indexOfLast { page -> page.index > it.index }
                if (index == -1) {
                    chapList.addAll(0, it.data)
                    // When the pages are prepended, the default is the last new page. On the first
                    // load only, a page whose progress equals the saved progress wins, and
                    // isJumpProgress makes sure this jump happens once.
                    var openPosition = it.data.size - 1
                    if (!mViewModel.isJumpProgress) {
                        val position: Int =
                            chapList.indexOfFirst { page -> page.progress == mViewModel.progress }
                        openPosition = if (position != -1) position else openPosition
                        mViewModel.isJumpProgress = true
                    }
                    setPageAdapter(openPosition)
                } else {
                    chapList.addAll(index + 1, it.data)
                    // Example: chapter 5 fills positions 0..9 and 8 pages of chapter 4 arrive, so
                    // index is 9. A load from beforePage opens position 10; otherwise position 17
                    // (9 + 8) opens.
                    if (!isSelect && isLoadBefore) {
                        setPageAdapter(index + 1)
                    } else {
                        setPageAdapter(index + it.data.size)
                    }
                }
            }
        //返回上一页
        LiveEventBus.get("read_act_back", Boolean::class.java).observe(this) {
            onBackPressed()
        }
        LiveEventBus.get("sub_book_vip",Boolean::class.java).observe(this){
            // Buying VIP requires a login first. Otherwise an ad report with type "2" is sent and
            // the purchase dialog opens.
            if(!isLogin()){
                QuickLoginActivity.startActivity(this)
            }else{
                mViewModel.reportAdv("2",curChapPosition)
                BuyVipAudioBookDialog.newInstance(PAGE_ID, null,mViewModel.novelId)
                    .show(mViewModel.novelId,mViewModel.novelId,
                        mViewModel.novelNameCn,
                        "novel",
                        curChapPosition.toString())

            }
        }
        LiveEventBus.get("open_free_read_model",Boolean::class.java).observe(this){
            mViewModel.reportAdv("1",curChapPosition)
            // The reward-ad switch (ad type 2, novel 3) decides whether the reward ad is shown; the
            // page reloads only once the reward is granted.
            mViewModel.adSwitch(2, 3, invoke = RewardRequestHandler(this))
        }
        // After a purchase or a login change, the screen is rebuilt so that lock states are
        // recalculated.
        LiveEventBus.get("open_buy_vip_or_sub_episode_refresh_book",Boolean::class.java).observe(this){
            refreshActivity()
        }
        LiveEventBus.get("user_login_state_changed",Boolean::class.java).observe(this){
            refreshActivity()
        }
    }
    /**
     * Relaunches this screen for the same novel at the current chapter, passing true as
     * isAdvRefresh and the original source ids, then finishes this instance.
     */
    fun refreshActivity(){
        LogHelper.e("openVipStartChapterId1 = ${mViewModel.curChapId}")


        val fromPageId = intent.getStringExtra(FROM_PAGE_ID_KEY)
        val fromEventId = intent.getStringExtra(FROM_EVENT_ID_KEY)
        val fromAudioId = intent.getStringExtra(FROM_AUDIO_ID_KEY)

        startActivity(
            this,
            mViewModel.novelId,
            true,
            mViewModel.curChapId,
            fromPageId = fromPageId,
            fromEventId = fromEventId,
            fromAudioId = fromAudioId
        )
        finish()
    }

    /**
     * Paginates totalDataList[curTotalPosition]. curTotalPosition must already point at the entity
     * to paginate, as the selectedData observer sets it.
     */
    private fun pagingData() {
        totalDataList[curTotalPosition].run {
            if (isDetails) {
                // The details entry becomes a single details page. It is posted on the same event
                // as real chapter pages, with index 0.
                var detailsList = arrayListOf<NovelContentPage>()
                detailsList.add(
                    NovelContentPage(
                        detailsData = detailsData,
                        isDetails = true
                    )
                )
                Bus.post("read_novel_data_paging", NovelPagingInfo(0, detailsList))
            } else {
                //设置标题
                binding.tvTitleChild.visibility = View.INVISIBLE
                // The hidden title view is given the current title size and text so that its
                // laid-out height can be measured.
                binding.tvTitleChild.textSize =
                    getSpValue("read_title_text_size", 25f)
                binding.tvTitleChild.text = title
                // Posting defers the height read until after layout. A height that differs from
                // the cached titleHeight means the font size changed, so the text paint is flagged
                // for re-initialisation before pagination.
                binding.tvTitleChild.post {
                    if (titleHeight != binding.tvTitleChild.height) {//标题高度变化说明字体大小改变
                        isNeedInitNovelTextPaint = true
                        titleHeight = binding.tvTitleChild.height
                    }
                    getNovelContentPage(
                        this,
                        curChapPosition
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the adapter on the whole chapList and selects a page. Setting isPageSelectAllowed
     * first makes sure the selection this causes is accepted rather than sent back.
     */
    private fun setPageAdapter(select: Int) {
        isPageSelectAllowed = true
        adapter = BookReadPageAdapter(this@ReadActivity, chapList)
        adapter.isInBookshelf = mViewModel.isInBookshelf.value == true
        binding.pageView.adapter = adapter
        binding.pageView.offscreenPageLimit = 1
        // -1 leaves the selection alone. For position 0, setCurrentItem would not move the pager
        // off 0, so the listener is called directly to run the selection bookkeeping.
        if (select != -1) {
            if (select == 0) {
                pageChangeListener.onPageSelected(select)
            } else {
                binding.pageView.setCurrentItem(select, false)
            }
        }
    }

    /**
     * Accepts or refuses page selections and, for accepted ones, updates the current chapter,
     * reading history, analytics and the read timer.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // A refused selection is undone without animation. That second setCurrentItem calls
            // this method again and, while still refused, lands on the same position.
            if (!isPageSelectAllowed) {
                currentItem = lastValidPosition
                binding.pageView.setCurrentItem(lastValidPosition, false)
            } else {
                lastValidPosition = position
                currentItem = position
                adapter.data[currentItem].run {
                    // An empty curChapId means nothing has been shown yet, so only a start-play
                    // report is sent.
                    if (mViewModel.curChapId.isEmpty()) {
                        ReportDataHelper.reportEvent(
                            "eventStartPlay",
                            StartPlayReportData(
                                classify = "novel",
                                targetName = mViewModel.novelNameCn,
                                episodeName = curChapNameCn,
                                videoIndex = index.toString(),
                                isVip = isCharge(viewModel),
                                maxIndex = (mViewModel.chapterList.size - 1).toString()
                            )
                        )
                        mViewModel.playTime = System.currentTimeMillis()
                    } else if (mViewModel.curChapId != chapterId) {//切换上个章节时
                        ReportDataHelper.reportEvent(
                            "eventStartPlay",
                            StartPlayReportData(
                                classify = "novel",
                                targetName = mViewModel.novelNameCn,
                                episodeName = curChapNameCn,
                                videoIndex = index.toString(),
                                isVip = isCharge(viewModel),
                                maxIndex = (mViewModel.chapterList.size - 1).toString()
                            )
                        )
                        ReportDataHelper.reportEvent(
                            "eventEndPlay",
                            EndPlayReportData(
                                classify = "novel",
                                targetName = mViewModel.novelNameCn,
                                episodeName = mViewModel.curChapNameCn,
                                videoIndex = curChapPosition.toString(),
                                playTime = (System.currentTimeMillis() - mViewModel.playTime).toString(),
                                isVip = mViewModel.curChapIsCharge,
                                isFinish = true,
                                maxIndex = (mViewModel.chapterList.size - 1).toString()
                            )
                        )
                        mViewModel.playTime = System.currentTimeMillis()
                        // Landing on a locked chapter sends an ad report with type "0".
                        if (novelIsLock(viewModel, isBuy)) {
                            mViewModel.reportAdv("0", curChapPosition)
                        }
                    }
                    // The reading-task progress view is hidden on the details page.
                    binding.trpvTaskRead.setCurPageShow(!isDetails)
                    mViewModel.curChapId = chapterId
                    mViewModel.curChapNameCn = curChapNameCn
                    mViewModel.curChapIsCharge = isCharge(viewModel)
                    // Locked chapters are saved to history with progress 0 instead of the page's
                    // progress.
                    mViewModel.addNovelHistory(if (!novelIsLock(chapList[currentItem].viewModel,chapList[currentItem].isBuy)) {
                        chapList[currentItem].progress
                    } else {
                        0
                    })
                    // Inside run, the unqualified name resolves to the page's own chapter
                    // position, which is copied onto the activity's field.
                    this@ReadActivity.curChapPosition = curChapPosition
                    isCurLock = novelIsLock(viewModel, isBuy)
                    // The read timer runs only while the current chapter is unlocked.
                    binding.trpvTaskRead.startOrPauseReadTimeByLockStatus(isCurLock)
                }
            }

            setBeforeAfterBtn()
        }

        // Once per drag, decides whether the page the user is swiping towards may be selected.
        // isScroll guards against a second decision for the same gesture.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                if (!isScroll) {
                    if (isMove) {
                        // Refuses by default, and beforePage or afterPage re-allow when the target
                        // page belongs to the current or adjacent chapter. A finger moving right
                        // goes through afterPage.
                        isPageSelectAllowed = false
                        if (isRight) {
                            afterPage()
                        } else {
                            beforePage()
                        }
                    }
                }
            }
        }
    }

    /**
     * Main-thread handler used to delay chapter requests in loadData.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initView() {
        super.initView()
        // FLAG_SECURE stops the reading content from appearing in screenshots and on non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        mViewModel.playTime = System.currentTimeMillis()
        //停止app所有音频
        PlayManager.pause()
        binding.tvContentTextSizeNum.text =
            getSpValue("read_text_size", 16f).toInt().toString()
        // Style radio buttons are laid out in reverse of the stored style number. The default
        // style 3 checks child 1, and a number outside 0..4 finds no child and checks nothing.
        binding.rgStyle.getChildAt(4 - getSpValue("read_style", 3))?.let {
            (it as RadioButton).isChecked = true
        }
        setBookStyleUi()
        binding.pageView.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Drops the cached menu animations and destroys the shared ad queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(this)
        mTopInAnim = null
        mTopOutAnim = null
        mBottomInAnim = null
        mBottomOutAnim = null
        advQueue?.destroy()
    }

    /**
     * Requests chapter `position` of mViewModel.chapterList. Position 0 is the details entry and
     * needs non-null detailsData.
     */
    private fun loadData(position: Int, isSelect: Boolean, isLoadBefore: Boolean) {
        if (position == 0) {
            mViewModel.enterDetails(mViewModel.chapterList[0].detailsData!!)
        } else {
            this.isLoadBefore = isLoadBefore
            this.isSelect = isSelect
            // Paging is switched off for the 100 ms delay and the request that follows, and the
            // paging observer turns it back on. The flags are stored before posting so that
            // observer sees the values for this request.
            mHandler.postDelayed({
                binding.pageView.isUserInputEnabled = false
                val novelSubSetInfoViewModel = mViewModel.chapterList[position]
                mViewModel.getNovelTextById(
                    position,
                    novelSubSetInfoViewModel.novelSubSetId,
                    false
                )
            }, 100)
        }
    }

    override fun initListener() {
        super.initListener()
        // Maps each colour button to its stored style number. Buttons and numbers don't follow the
        // same order.
        binding.rgStyle.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbPink -> {//陶粉
                    changeStyle(1)
                }

                R.id.rbPopular -> {//大热
                    changeStyle(2)
                }

                R.id.rbWhite -> {//原白
                    changeStyle(0)
                }

                R.id.rbYellow -> {//暖黄
                    changeStyle(4)
                }

                R.id.rbGreen -> {//护眼绿
                    changeStyle(3)
                }

            }
        }
        // Does nothing before the chapter list has loaded. Otherwise it closes the menu and opens
        // the chapter list at the current chapter; the handler receives the chapter the user
        // picks.
        binding.llMenu.singleClick {
            if (mViewModel.chapterList.isEmpty()) {
                return@singleClick
            }
            toggleMenu()
            // 弹出目录弹窗
            NovelChapterListDialogFragment.newInstance(
                mViewModel.novelId,
                mViewModel.chapterList[curChapPosition].novelSubSetId,
                mViewModel.chapterList[curChapPosition].index
            ).apply {
                selectedChapterListener = ChapterSelectHandler(this@ReadActivity)
            }.show(supportFragmentManager)
        }
        // Flips the stored night flag and re-applies the stored style, which rebuilds the UI and
        // pages.
        binding.llNightModel.singleClick {
            putSpValue("read_book_is_night_model",
                !getSpValue(
                    "read_book_is_night_model",
                    false
                )
            )
            changeStyle()
        }
        // The settings toggle swaps between the style panel and the chapter-switch panel in the
        // bottom sheet.
        binding.llSetting.singleClick {
            binding.llSetting.isSelected = !binding.llSetting.isSelected
            if (binding.llSetting.isSelected) {
                openStyleMask()
            } else {
                closeStyleMask()
            }
        }
        // Reports the jump to the audiobook and opens the player for the linked album. The album
        // id falls back to "" in one argument and "0" in another.
        binding.ivIsCanListenToBook.singleClick {
           ReportDataHelper.reportEvent(
               "eventNovelToAlbum",
               BookToAudioReportData(novelName = mViewModel.novelNameCn,
                   episodeName = mViewModel.curChapNameCn,
                   videoIndex = curChapPosition.toString(),
                   albumName = mViewModel.albumNameCn)
           )
            PlayActivity.startActivity(
                this,
                mViewModel.albumId.value ?: "",
                null,
                PAGE_ID,
                null,
                mViewModel.albumId.value ?: "0",
                true
            )
        }
        //字体 -
        binding.ivSub.singleClick {
            changeTextSize(false)
        }
        //字体 +
        binding.ivAdd.singleClick {
            changeTextSize(true)
        }
        // Same exit path as the system back button, minus the menu check.
        binding.ivBack.singleClick {
            if (shouldShowAddBookShelfDialog()) {
                showAddBookShelfDialog()
            } else {
                finish()
            }
        }
        // Bookshelf changes require a login. isInBookshelf must hold a value here or the non-null
        // assertion throws.
        binding.llAddBookShelf.singleClick {
            if (!isLogin()) {
                QuickLoginActivity.startActivity(this)
            } else {
                if (mViewModel.isInBookshelf.value!!) {
                    ReportDataHelper.reportEvent("eventClick",ClickReportData(clickType = "取消书架"))
                    mViewModel.deleteBookShelfSingle(mViewModel.novelId, BookshelfResetAction(this))
                } else {
                    ReportDataHelper.reportEvent("eventClick",ClickReportData(clickType = "加入书架"))
                    mViewModel.addBookShelf()
                }
            }
        }
        // The previous and next chapter buttons stop at the first and last chapter list entries,
        // then go through selectChapter.
        binding.llBeforeChapter.singleClick {
            if (curChapPosition - 1 < 0) {
                return@singleClick
            }
            selectChapter(curChapPosition - 1,mViewModel.chapterList[curChapPosition - 1].novelSubSetId)
        }
        binding.llAfterChapter.singleClick {
            if (curChapPosition + 1 >= mViewModel.chapterList.size) {
                return@singleClick
            }
            selectChapter(curChapPosition + 1,mViewModel.chapterList[curChapPosition + 1].novelSubSetId)
        }
    }

    /**
     * Records each gesture's start point and whether it has passed the touch slop, for the drag
     * decision in onPageScrollStateChanged, and then dispatches normally.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        val x = motionEvent.x.toInt()
        val y = motionEvent.y.toInt()
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = x
                mStartY = y
                isMove = false
                isRight = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Direction and movement are fixed by the first move that passes the slop on
                // either axis; later moves don't change them.
                val touchSlop = ViewConfiguration.get(this).scaledTouchSlop
                if (!isMove) {
                    isRight = motionEvent.x - mStartX > 0
                    isMove = abs(mStartX - motionEvent.x) > touchSlop
                            || abs(mStartY - motionEvent.y) > touchSlop
                }
            }

            // Clears isScroll so the next drag is evaluated again.
            MotionEvent.ACTION_UP -> {
                isScroll = false
            }

            else -> {

            }
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * Handles one step towards higher pager positions, which in chapList order means towards lower
     * chapter indexes. Taps pass isClick true and move the pager here; drags only set whether the
     * pager may settle.
     */
    private fun beforePage(isClick: Boolean? = false) {
        isScroll = true
        // At the last page, chapter curChapPosition - 1 is loaded, or a first-chapter toast is
        // shown at chapter 0.
        if (currentItem == chapList.size - 1) {
            isPageSelectAllowed = true
            if (curChapPosition > 0) {
                loadData(curChapPosition - 1, false, true)
            } else {
                ToastUtils.showToast(this, getStringCompat(R.string.already_is_first_text))
            }
        } else {
            // The next page may be shown when it belongs to the current chapter or the one just
            // before it. Any other chapter means a gap, so the move is refused and the missing
            // chapter is loaded.
            val i = currentItem + 1
            if (chapList[i].index == curChapPosition) {
                isPageSelectAllowed = true
                if (isClick.orDef()) {
                    binding.pageView.setCurrentItem(i, true)
                }
            } else if (chapList[i].index == curChapPosition - 1) {
                isPageSelectAllowed = true
                if (isClick.orDef()) {
                    binding.pageView.setCurrentItem(i, true)
                }
            } else {
                isPageSelectAllowed = false
                loadData(curChapPosition - 1, false, true)
            }

        }
    }

    /**
     * Mirror of beforePage: steps towards lower pager positions, that is towards higher chapter
     * indexes, and at position 0 loads chapter curChapPosition + 1.
     */
    private fun afterPage(isClick: Boolean? = false) {
        isScroll = true
        if (currentItem == 0) {
            isPageSelectAllowed = true
            if (curChapPosition < mViewModel.chapterList.size - 1) {
                loadData(curChapPosition + 1, false, false)
            } else {
                ToastUtils.showToast(this, getStringCompat(R.string.already_is_last_text))
            }
        } else {
            val i = currentItem - 1
            if (chapList[i].index == curChapPosition) {
                isPageSelectAllowed = true
                if (isClick.orDef()) {
                    binding.pageView.setCurrentItem(i, true)
                }
            } else if (chapList[i].index == curChapPosition + 1) {
                isPageSelectAllowed = true
                if (isClick.orDef()) {
                    binding.pageView.setCurrentItem(i, true)
                }
            } else {
                // A page from a non-adjacent chapter means a gap, so the move is refused until
                // chapter curChapPosition + 1 is loaded.
                isPageSelectAllowed = false
                loadData(curChapPosition + 1, false, false)
            }
        }
    }

    /**
     * 调整正文和标题字号，超出范围时提示
     */
    private fun changeTextSize(isAdd: Boolean) {
        // Body and title sizes move together by 1. Only the body size is bounded, so the body
        // stays within 12..48: 47 can still grow to 48, and 13 can still shrink to 12.
        val textSize = getSpValue("read_text_size", 16f)
        val titleSize = getSpValue("read_title_text_size", 25f)
        val errorTextId = if (isAdd) {
            if (textSize > 47f) {
                R.string.already_is_max_text
            }else {
                null
            }
        } else {
            if (textSize < 13f) {
                R.string.already_is_min_text
            }else {
                null
            }
        }
        if (errorTextId != null) {
            ToastUtils.showToast(this,getStringCompat(errorTextId))
            return
        }
        // Example: body 16 and title 25 become 17 and 26 after one increase.
        val newTextSize = if (isAdd) {
            textSize + 1f
        }else {
            textSize - 1f
        }
        val newTitleSize = if (isAdd) {
            titleSize + 1f
        }else {
            titleSize - 1f
        }
        putSpValue(
            "read_text_size",
            newTextSize
        )
        putSpValue(
            "read_title_text_size",
            newTitleSize
        )
        binding.tvContentTextSizeNum.text =
            newTextSize.toInt().toString()
        // Forces text-paint re-initialisation before the current chapter is paginated again with
        // the new size.
        isNeedInitNovelTextPaint = true
        //重新加载当前章节
        refreshCurChapter()
    }

    /**
     * Throws away all pages and loaded chapters and reloads the current chapter. chapList is
     * empty, so selectChapter always goes through loadData.
     */
    private fun refreshCurChapter(){
        chapList.clear()
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
        totalDataList.clear()
        currentItem = 0
        curTotalPosition = 0
        // When the current chapter is 0, this loads the details entry again.
        selectChapter(curChapPosition,mViewModel.chapterList[curChapPosition].novelSubSetId)
    }

    /**
     * Jumps without animation if the chapter already has pages; otherwise it loads the chapter as
     * a selection. curChapPosition is updated before either path.
     */
    fun selectChapter(index: Int,chapterId: String?){
        val position = chapList.indexOfLast { it.chapterId == chapterId }
        this.curChapPosition = index
        if (position == -1) {
            //加载选中章节
            loadData(index, true, false)
        } else {
            binding.pageView.setCurrentItem(position, false)
        }
    }

    /**
     * Saves the style, restyles the chrome and rebuilds the adapter at the current page so the
     * pages redraw in the new style.
     */
    private fun changeStyle(
        style: Int? = getSpValue("read_style", 3)
    ) {
        putSpValue("read_style", style)
        //设置背景色
        setBookStyleUi()
        setPageAdapter(currentItem)
    }

    /**
     * Applies the style config from getBookStyleConfig to every menu view and to the status bar.
     */
    private fun setBookStyleUi() {
        val config = getBookStyleConfig()
        binding.fm.setBackgroundColor(getColorCompat(config.contentBackground))
        binding.slTopMask.setLayoutBackground(getColorCompat(config.maskBackground))
        binding.slTopMask.setShadowColor(getColorCompat(config.maskBackground))
        binding.slSettingMask.setLayoutBackground(getColorCompat(config.maskBackground))
        binding.slSettingMask.setShadowColor(getColorCompat(config.maskBackground))
        binding.trpvTaskRead.changeUIByTheme(
            config.taskGoldIcon,
            config.taskGoldTextColor,config.taskGoldBarBg
        )
        binding.ivBack.setImageResource(config.backBtnImgRes)
        binding.ivMenu.setImageResource(config.menuBtnImgRes)
        binding.ivNightModel.setImageResource(config.nightModelImgRes)
        binding.ivSetting.setImageResource(config.settingBtnImgRes)
        binding.ivSub.setImageResource(config.subBtnImgRes)
        binding.ivAdd.setImageResource(config.addBtnImgRes)
        binding.llTextAddSub.setBackgroundResource(config.textAddSubBackgroundRes)
        binding.tvContentTextSizeNum.setTextColor(getColorCompat(config.textSizeTextColor))
        binding.tvTxtNum.setTextColor(getColorCompat(config.textSizeTextColor))
        binding.tvBg.setTextColor(getColorCompat(config.bgTextColor))
        binding.tvNightModel.setTextColor(getColorCompat(config.nightModelTextColor))
        binding.tvNightModel.text = getStringCompat(config.nightModelText)
        binding.tvMenu.setTextColor(getColorCompat(config.menuTextColor))
        binding.tvSetting.setTextColor(getColorCompat(config.settingTextColor))
        binding.ivBeforeChapter.setImageResource(config.beforeChapterBtnImgRes)
        binding.ivAfterChapter.setImageResource(config.afterChapterBtnImgRes)
        binding.tvBeforeChapter.setTextColor(config.colorStateList)
        binding.tvAfterChapter.setTextColor(config.colorStateList)
        binding.ivIsCanListenToBook.setImageResource(config.playBookImg)
        binding.llStyleChild.isVisible = config.llStyleChildIsVisible
        changeStatusBarDarkMode(config.dark)
        binding.ivAddBookShelf.setImageResource(if (config.dark) R.drawable.src_add_book_shelf_other else R.drawable.src_add_book_shelf_night)
        // The selected state must be listed first: the empty state array matches every view, so it
        // serves as the default.
        binding.tvAddBookShelf.setTextColor(ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(
                SadaApplication.application.getColorCompat(
                    if (config.dark) R.color.text_color_eight else R.color.text_color_forty_three
                ),
                SadaApplication.application.getColorCompat(
                    if (config.dark) R.color.text_color_thirty_five else R.color.text_color_thirty_seven
                )
            )
        ))
    }

    /**
     * Menu slide animations, loaded on first use by initMenuAnim.
     */
    private var mTopInAnim: Animation? = null
    private var mTopOutAnim: Animation? = null
    private var mBottomInAnim: Animation? = null
    private var mBottomOutAnim: Animation? = null
    /**
     * Opens or closes both menu masks, then re-syncs pager input, which is off while the top mask
     * shows.
     */
    private fun toggleMenu() {
        initMenuAnim()
        if (binding.slTopMask.visibility == View.VISIBLE) {
            closeAllMask()
        } else {
            openAllMask()
        }
        toggleViewPagerScroll()
    }

    /**
     * The style panel replaces the chapter-switch panel in the bottom sheet.
     */
    private fun openStyleMask() {
        binding.llStyleMask.visibility = View.VISIBLE
        binding.llReplaceChapterMask.visibility = View.GONE
        toggleViewPagerScroll()
    }

    private fun closeStyleMask() {
        binding.llStyleMask.visibility = View.GONE
        binding.llReplaceChapterMask.visibility = View.VISIBLE
        toggleViewPagerScroll()
    }

    /**
     * Only the top mask's visibility decides whether the user can swipe pages.
     */
    private fun toggleViewPagerScroll() {
        binding.pageView.isUserInputEnabled = binding.slTopMask.visibility != View.VISIBLE
    }

    /**
     * Closing the menu also clears the settings selection, so the menu reopens on the
     * chapter-switch panel.
     */
    private fun closeAllMask() {
        binding.slTopMask.startAnimation(mTopOutAnim)
        binding.llSettingMask.startAnimation(mBottomOutAnim)
        binding.slTopMask.visibility = View.GONE
        binding.llSettingMask.visibility = View.GONE
        binding.llSetting.isSelected = false
    }

    /**
     * The menu always opens on the chapter-switch panel, not the style panel.
     */
    private fun openAllMask() {
        binding.llStyleMask.visibility = View.GONE
        binding.llReplaceChapterMask.visibility = View.VISIBLE
        binding.ivSetting.isSelected = false
        binding.slTopMask.visibility = View.VISIBLE
        binding.llSettingMask.visibility = View.VISIBLE
        binding.slTopMask.startAnimation(mTopInAnim)
        binding.llSettingMask.startAnimation(mBottomInAnim)
    }

    /**
     * Previous is disabled at chapter 0 and next at the last chapter.
     */
    private fun setBeforeAfterBtn() {
        setReplaceChapterBtnEnable(true, curChapPosition != 0)
        setReplaceChapterBtnEnable(false, curChapPosition != mViewModel.chapterList.size - 1)
    }

    private fun setReplaceChapterBtnEnable(isBefore: Boolean, isEnable: Boolean) {
        if (isBefore) {
            arrayOf(
                binding.ivBeforeChapter,
                binding.tvBeforeChapter,
                binding.llBeforeChapter
            ).forEach {
                it.isEnabled = isEnable
            }
        } else {
            arrayOf(
                binding.ivAfterChapter,
                binding.tvAfterChapter,
                binding.llAfterChapter
            ).forEach {
                it.isEnabled = isEnable
            }
        }
    }

    /**
     * The dialog appears when the reminder wasn't suppressed today, or the "remind" flag is set,
     * and only for a logged-in reader whose book isn't on the shelf and whose content has loaded.
     */
    private fun shouldShowAddBookShelfDialog(): Boolean {
        return (isYesterdayOrEarlier(
            getSpValue(
                "novel_collect_today_remind_time",
                0L
            )
        ) || getSpValue("novel_collect_today_remind_value", false)) &&
                mViewModel.isInBookshelf.value == false && isLogin() && mViewModel.isLoadSuccess
    }

    /**
     * Back first closes the menu, then may offer the bookshelf dialog, and only then leaves.
     */
    override fun onBackPressed() {
        if (binding.slTopMask.visibility == View.VISIBLE) {
            toggleMenu()
        } else if (shouldShowAddBookShelfDialog()) {
            showAddBookShelfDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showAddBookShelfDialog() {
        val msg = getString(R.string.is_add_in_book_shelf_text)
        val cancelStr = getString(R.string.cancel_text)
        val confirmStr = getString(R.string.add_book_shelf_text)

        val customView = layoutInflater.inflate(R.layout.layout_today_not_remind, null)
        val checkBox = customView.findViewById<CheckBox>(R.id.checkboxRemind)

        // Checking the box stores the time and a false flag, which hides the reminder for the rest
        // of today. Unchecking stores true, which shows it again whatever the time.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            putSpValue("novel_collect_today_remind_time",System.currentTimeMillis())
            putSpValue("novel_collect_today_remind_value",!isChecked)
        }
        // Finishing waits for the add-to-bookshelf callback.
        val onConfirm: () -> Unit = {
            mViewModel.addBookShelf {
                finish()
            }
        }

        val onCancel: () -> Unit = ReadActivityFinishAction(this)
        val dialogConfig = ConfirmDialogConfig(
            content = msg,
            negativeText = cancelStr,
            onPositiveClickListener = onConfirm,
            onNegativeClickListener = onCancel,
            view = customView,
            positiveText = confirmStr
        )
        ConfirmDialogFragment.newInstance(dialogConfig).show(supportFragmentManager)
    }

    /**
     * Runs once: a non-null top-in animation means all four are loaded. Both out animations are
     * shortened to 200 ms.
     */
    private fun initMenuAnim() {
        if (mTopInAnim != null) {
            return
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
        mTopOutAnim!!.duration = 200
        mBottomOutAnim!!.duration = 200
    }
}
