/*
 * Shows one home tab's content as a three-column staggered list of template modules, chosen by the
 * tab id given to newInstance. initView builds a CustomCommonListAdapter with one provider per
 * module kind. Each provider gets click lambdas that open the player, reader, short-video or
 * generic jump targets tagged with PAGE_ID, and initData then asks CustomCommonViewModel for the
 * tab's content. initObserver replaces the list on each template load, appends later pages from
 * three paged sources and drives the refresh and load-more states. A scroll listener keeps a
 * running offset and posts icon-change and scroll start/stop signals while the fragment is not
 * paused; onResume and onPause toggle that flag and report page start, end and visit data.
 */
package com.example.sadas.ui.custom_common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.a_ttadv.request.checkListAd
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.MEDIA_NEW_USER_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.brvah.provider.MediaActivityProvider
import com.example.sadas.brvah.provider.MediaAlbumRecommendListProvider
import com.example.sadas.brvah.provider.MediaBannerProvider
import com.example.sadas.brvah.provider.MediaLatticeProvider
import com.example.sadas.brvah.provider.MediaNewUserProvider
import com.example.sadas.brvah.provider.MediaNewUserType
import com.example.sadas.brvah.provider.MediaSlideAD1Provider
import com.example.sadas.brvah.provider.MediaSlideAD2Provider
import com.example.sadas.brvah.provider.MediaSlideRecommendProvider
import com.example.sadas.brvah.provider.MediaTopRankListProvider
import com.example.sadas.brvah.provider.MediaTurnProvider
import com.example.sadas.brvah.provider.MediaTypeGridProvider
import com.example.sadas.brvah.provider.ShortVideoSlideRecommendProvider
import com.example.sadas.brvah.provider.TemplateMediaActivityType
import com.example.sadas.databinding.FragmentCustomCommonBinding
import com.example.sadas.entity.CommonStaggeredInfo
import com.example.sadas.entity.MediaInfo
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getStringCompat
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.store.getHomeIconType
import com.example.sadas.store.getRecommendScrollY
import com.example.sadas.store.setRecommendScrollY
import com.example.sadas.ui.custom_common.adapter.CustomCommonListAdapter
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.message_center.jumpToTarget
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class CustomCommonFragment : BaseVmFragment<CustomCommonViewModel, FragmentCustomCommonBinding>() {

    companion object {

        /**
         * Bundle keys read back in initView, initData and the refresh listener; onPause reads the
         * name through the literal "tabName", which has the same value as TAB_NAME.
         */
        const val TAB_ID = "tabId"
        const val TAB_NAME = "tabName"

        /**
         * Stores the tab id and name as fragment arguments, so they are kept when the fragment is
         * re-created; each later TAB_ID lookup falls back to a default when arguments are absent.
         */
        fun newInstance(tabId: Int, tabName: String): CustomCommonFragment {
            val args = Bundle()
            args.putInt(TAB_ID, tabId)
            args.putString(TAB_NAME, tabName)
            val fragment = CustomCommonFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * lateinit and created in initView, so initView has to run before any observer or removal
     * lambda touches it, or the access throws.
     */
    private lateinit var adapter: CustomCommonListAdapter

    /**
     * Receives onScrolling when the list starts to move and onScrollStop after the list has stayed
     * idle for 500 ms; stays null unless a caller sets it.
     */
    var mOnNovelStoreScrollListener: OnNovelStoreScrollListener? = null

    /**
     * fragment是否暂停
     */
    private var paused = false

    /**
     * Sum of every dy passed to onScrolled, i.e. the vertical offset in pixels; nothing in this
     * class resets it. It is written to the shared store on each scroll and again in onResume.
     */
    private var scrollY = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomCommonBinding {
        return FragmentCustomCommonBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_custom_common
    }

    override fun viewModelClass(): Class<CustomCommonViewModel> {
        return CustomCommonViewModel::class.java
    }

    /**
     * Tab id as text, e.g. tab 11 gives "11"; passed to every provider and jump as the source
     * page, and used for page start, end and visit reports.
     */
    var PAGE_ID = ""

    override fun initView() {

        // Without arguments the id falls back to 0, so PAGE_ID becomes "0".
        PAGE_ID = (arguments?.getInt(TAB_ID, 0) ?: 0).toString()
        mViewModel.tabId = arguments?.getInt(TAB_ID) ?: 0

        // Only tab 11 gets its own background colour and a top image; other tabs keep the layout
        // defaults.
        if (arguments != null && arguments!!.getInt(TAB_ID) == 11){
            binding.clContent.setBackgroundColor(context.getColorCompat(R.color.c_c11c16))
            binding.viewTopBg.visibility = View.VISIBLE
            binding.viewTopBg.setImageResource(R.drawable.bg_tab_newroad_bottom)

        }
        /*
        *   TemplateNewUser 在分类页模块点下面这块，都直接登录了
         * */

        val mediaNewUserTypeClick: (MediaNewUserType) -> Unit = {
            QuickLoginActivity.startActivity(context)

        }

        //删除当前item 点击X，点击模版轮播后删除item
        val removeListener: (Int) -> Unit = {
            adapter.removeAt(it)
        }


        //TemplateActivityEntity  模块6 ---------------

        val topicClick: (TemplateMediaActivityType, TemplateReportData) -> Unit = { it, reportData ->

            jumpToTarget(
                activity,
                it.mMediaInfo.jumpType,
                it.mMediaInfo.jumpValue,
                PAGE_ID,
                it.mMediaInfo,
                "eventClickRecommend",
                templateReportData = reportData
            )
        }

        /*
        启动目标界面视频页、专辑页、书籍页
    * */
        val mediaAlbumClick: (MediaInfo, TemplateReportData) -> Unit = { it, reportData ->
            jumpToTarget(
                activity,
                it.jumpType,
                it.jumpValue,
                PAGE_ID,
                it,
                "eventClickRecommend",
                templateReportData = reportData
            )
        }


        // A "tab" jump is only followed when its jumpValue is among the comma-separated ids saved
        // under home_tab_id_s, e.g. saved "1,3,11" lets "3" through but shows the toast for "5"
        // and opens nothing. Unlike the other click lambdas, this one also passes the view model's
        // tabId to jumpToTarget.
        val mediaTypeGridClick: (MediaInfo, TemplateReportData) -> Unit = click@{ it, reportData ->
            if (it.jumpType == "tab") {
                val homeTabIds =  getSpValue("home_tab_id_s","").split(",")
                if (!homeTabIds.contains(it.jumpValue)){
                    ToastUtils.showToast(context,context.getStringCompat(R.string.go_online_text))
                    return@click
                }
            }
            jumpToTarget(
                activity,
                it.jumpType,
                it.jumpValue,
                PAGE_ID,
                it,
                "eventClickRecommend",
                mViewModel.tabId,
                reportData
            )
        }

        // Here the fallback is 1, the same one initData and the refresh listener use, while
        // PAGE_ID and mViewModel.tabId fall back to 0.
        val tabId = arguments?.getInt(TAB_ID) ?: 1

        // Each provider draws one module kind; most receive PAGE_ID, the tab id and one of the
        // click lambdas above.
        val providers = arrayOf<BaseItemBindingViewHolderProvider<out ViewBinding, out MultiItemEntity>>(
            CustomCommonStaggeredProvider( { it: CommonStaggeredInfo, reportData: TemplateReportData ->
                when (mViewModel.resourceType) {
                    // The staggered item opens a screen picked by resourceType at click time: 1
                    // the audio player, 2 short-video detail, 3 the reader; any other value does
                    // nothing. The provider itself is also given resourceType as read when
                    // initView runs. The event id joins instanceName and position, e.g. "rank_4".
                    1 -> {
                        PlayActivity.startActivity(
                            context,
                            it.id.toString(),
                            null,
                            fromPageId = PAGE_ID,
                            fromEventId = "${reportData.instanceName}_${reportData.position}",
                            fromAudioId = it.id.toString()
                        )
                    }

                    // Only this branch turns a null position into an empty string in the event id.
                    2 ->{
                        ShortVideoDetailActivity.startActivity(
                            context,
                            it.id.toString(), //短视频ID
                            null,
                            0L,
                            true,
                            PAGE_ID,
                            "${reportData.instanceName}_${reportData.position ?: ""}",
                            null
                        )
                    }

                    3 ->{
                        ReadActivity.startActivity(
                                    context,
                                    it.id.toString(),
                                    fromPageId = PAGE_ID,
                                    fromEventId = "${reportData.instanceName}_${reportData.position}",
                                    fromAudioId = null
                                )
                    }
                }

            }, PAGE_ID,mViewModel.resourceType),
            MediaTypeGridProvider(PAGE_ID, mediaTypeGridClick),
            MediaSlideAD1Provider(removeListener, PAGE_ID),
            MediaSlideAD2Provider(removeListener, PAGE_ID),
            MediaBannerProvider(PAGE_ID, mediaAlbumClick, true, tabId),
            MediaNewUserProvider(mediaNewUserTypeClick, tabId),
            MediaActivityProvider(topicClick, PAGE_ID, tabId),
            MediaLatticeProvider(mediaAlbumClick, 3, PAGE_ID, tabId),
            MediaTurnProvider(mediaAlbumClick, 3, "换一换", PAGE_ID, true, tabId),
            MediaTopRankListProvider(PAGE_ID, mediaAlbumClick, tabId),
            MediaAlbumRecommendListProvider(PAGE_ID, mediaAlbumClick, true, tabId),
            MediaSlideRecommendProvider(mediaAlbumClick, PAGE_ID, tabId),
            ShortVideoSlideRecommendProvider( { targetInfo: VideoMediaInfo, reportData: TemplateReportData ->
                jumpToTarget(
                    activity,
                    targetInfo.jumpType,
                    targetInfo.jumpValue,
                    PAGE_ID,
                    targetInfo,
                    "eventClickRecommend",
                    templateReportData = reportData
                )
            }, PAGE_ID,tabId)
        )
        // Reaching the end of the list calls listPage; its results arrive through the paged
        // LiveData appended in observeListPageData.
        adapter = CustomCommonListAdapter(arrayListOf(*providers)).apply {
            onLoadMoreListener = {
                mViewModel.listPage()
            }
        }
        binding.rvCustomCommonList.adapter = adapter
        // The grid has three spans. Items that span the full row, such as banners and rank lists,
        // are given the full span by CustomCommonListAdapter.
        binding.rvCustomCommonList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initData() {
        // First load without the refresh flag; pull-to-refresh repeats the call with true, and
        // pageStateErrorRetryAction calls initData again.
        mViewModel.getTabContentList(arguments?.getInt(TAB_ID) ?: 1, false)
    }

    override fun initListener() {
        binding.srlCustomCommonRefreshLayout.setOnRefreshListener {
            mViewModel.getTabContentList(arguments?.getInt(TAB_ID) ?: 1, true)
        }

        //滑动监听
        val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
            // Message 1 is the only one handled; it is sent 500 ms after the list turns idle, so
            // onScrollStop fires only once the list has stayed still that long.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> mOnNovelStoreScrollListener?.onScrollStop()
                }
            }
        }

        binding.rvCustomCommonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Remembers whether the last reported phase was idle or moving, so onScrolling and the
            // delayed stop message are each issued once per phase; settling counts as moving.
            private var lastState = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滑动超过一屏高度时通知首页切换图标状态
                scrollY += dy
                // The check below reads the store, so it sees the offset just written by this
                // fragment.
                setRecommendScrollY(scrollY)
                // While paused, offsets still add up but no icon event is posted; a null context
                // (detached fragment) skips the check too.
                if (!paused) {
                    context?.let {
                        val height = it.getScreenHeight()
                        // One screen height is the threshold: on a 2000 px screen, an offset of
                        // 2100 takes the first branch and posts only if the icon type is not
                        // already 1; below it, posting happens only if the type is not 0.
                        if (getRecommendScrollY() > height) {
                            if (getHomeIconType() != 1) LiveEventBus.get("home_icon_tab_change_state", Boolean::class.java).post(true)
                        } else {
                            if (getHomeIconType() != 0) LiveEventBus.get("home_icon_tab_change_state", Boolean::class.java).post(true)
                        }
                    }
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Every state change first cancels any pending stop message, so a new drag
                    // within 500 ms suppresses onScrollStop.
                    mHandler.removeCallbacksAndMessages(null)
                    if (lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        lastState = RecyclerView.SCROLL_STATE_IDLE
                        mHandler.sendEmptyMessageDelayed(1, 500)
                    }
                } else {
                    mHandler.removeCallbacksAndMessages(null)
                    if (lastState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        lastState = RecyclerView.SCROLL_STATE_DRAGGING
                        mOnNovelStoreScrollListener?.onScrolling()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Writes this tab's own offset back to the store so the stored value matches this list
        // when it comes back into view.
        paused = false
        setRecommendScrollY(scrollY)
        (context as? BaseVmActivity<*, *>)?.changeStatusBarDarkMode( true)

        //统计
            ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        // Stops the scroll listener from posting icon events while this fragment is not in front.
        paused = true

        ReportDataHelper.onPageEnd(PAGE_ID)
        // Visit report with the page id, the tab name or "" when missing, pageInTime as entry time
        // and the current time as exit time.
        ReportDataHelper.reportEvent(
            "eventPageVisit", PageLeaveReportData(
                PAGE_ID, arguments?.getString("tabName")?:"", pageInTime.toString(),
                System.currentTimeMillis().toString(), "mainPage",
                "0", "0", "0"
            )
        )
    }

    /**
     * Shared by the three paged sources: each emitted page is appended, so only
     * customCommonTemplateListData replaces the list.
     */
    private fun observeListPageData(listPageData: MutableLiveData<List<MultiItemEntity>>) {
        listPageData.observe(this) {
            adapter.addData(it)

        }
    }

    override fun initObserver() {
        //回到顶部
        LiveEventBus.get("RECOMMEND_SCROLL_TO_TOP", Boolean::class.java).observe(this){
            // Ignored while paused, so only the tab in front scrolls back to the top.
            if (!paused)
            binding.rvCustomCommonList.smoothScrollToPosition(0)
        }
        // A template load replaces the whole list, enables pull-to-refresh and then hands the
        // activity, adapter and new items to checkListAd.
        mViewModel.customCommonTemplateListData.observe(this) {
            binding.srlCustomCommonRefreshLayout.setEnableRefresh(true)
            adapter.setList(it)
            checkListAd(activity, adapter, it)
        }

        observeListPageData(mViewModel.mediaListPageData)
        observeListPageData(mViewModel.novelListPageData)
        observeListPageData(mViewModel.dramaListPageData)

        /**
         * 响应刷新情况，停止刷新
         */
        mViewModel.refreshStatus.observe(this) {
            // true shows the refresh animation only; false ends the refresh.
            if (it) binding.srlCustomCommonRefreshLayout.autoRefreshAnimationOnly() else binding.srlCustomCommonRefreshLayout.finishRefresh()

        }

        /***
         登录状态变化
         */
        LiveEventBus.get("user_login_state_changed", Boolean::class.java).observe(this) {
            // On login the first new-user module is removed; a false value leaves the list as it
            // is.
            if (it) {
                //这里删除登录样式
                val index = adapter.data.indexOfFirst { item ->
                    item.itemType == MEDIA_NEW_USER_ITEM_TYPE
                }
                // -1 means no new-user module is present, e.g. one already removed earlier.
                if (index != -1) adapter.removeAt(index)
            }
        }

        /**
         * 加载更多
         */
        mViewModel.loadMoreStatus.observe(this) {
            LogHelper.e("${it} 了")
            // Each load-more status is logged and then applied to the adapter's load-more state.
            adapter.setLoadMoreStatus(it)
        }
    }

    override fun providePageStateContainer(): View? {
        // Page-state views for this fragment are tied to the list.
        return binding.rvCustomCommonList
    }

    /**
     * Retry reruns the first, non-refresh load.
     */
    override fun pageStateErrorRetryAction() {
        //页面报错了
        initData()
    }

    override fun onPageLoadSuccess() {
        // Enables pull-to-refresh once a page load succeeds, as each template load also does.
        binding.srlCustomCommonRefreshLayout.setEnableRefresh(true)

    }
}
