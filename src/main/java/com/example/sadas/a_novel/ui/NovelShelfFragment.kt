/*
 * Shows the user's novel bookshelf as a grid with pull-to-refresh, paging and a manage mode for
 * multi-select deletion. The view model's list LiveData fill dataList, which is shared with the
 * adapter: a fresh load rebuilds it with an add-book placeholder at index 0, and a further page is
 * appended to the end. Manage mode removes that placeholder and shows a check state on each item,
 * and leaving manage mode puts it back. A scroll listener reports scrolling and a delayed stop to
 * an optional listener, and onResume/onPause send page start, end and visit reports.
 */
package com.example.sadas.a_novel.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.example.sadas.R
import com.example.sadas.a_novel.entity.NovelShelfEntity
import com.example.sadas.a_novel.viewmodel.NovelViewModel
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.CommonNullLoadMoreView
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.brvah.decoration.GridItemAverageSpaceDecoration
import com.example.sadas.databinding.FragmentNovelShelfBinding
import com.example.sadas.databinding.ItemMyBookShelfBinding
import com.example.sadas.dialog.ConfirmDialogConfig
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.Bus
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The MODE argument picks inside mode (page id novelCollectPage, title hidden) or the default
 * outside mode; the id and page name chosen in initView are used by every report the fragment
 * sends.
 */
class NovelShelfFragment : BaseVmFragment<NovelViewModel, FragmentNovelShelfBinding>() {

    /**
     * Callbacks for the host: onScrolling fires once when a scroll starts, and onScrollStop fires
     * once after the list has been idle for a short delay.
     */
    interface OnNovelShelfScrollListener {
        fun onScrollStop()
        fun onScrolling()
    }

    private lateinit var adapter: SimpleBaseBindingAdapter<ItemMyBookShelfBinding, NovelShelfEntity>
    private var isInsideMode = false
    var isManage = false
    var mOnNovelShelfScrollListener: OnNovelShelfScrollListener? = null
    /**
     * Passed to the adapter as its data, so every change made here must be followed by a matching
     * adapter notify call; in normal mode index 0 holds the add-book placeholder.
     */
    var dataList: MutableList<NovelShelfEntity> = mutableListOf()
    var pageName = "小说书架页"
    /**
     * Holds the outside-mode default until initView reassigns it from the MODE argument.
     */
    private var PAGE_ID = "novelShelfPage"

    override fun viewModelClass(): Class<NovelViewModel> {
        return NovelViewModel::class.java
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_novel_shelf
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNovelShelfBinding {
        return FragmentNovelShelfBinding.inflate(inflater, container, false)
    }

    override fun initObserver() {
        super.initObserver()
        // A full load replaces the contents, so the placeholder is added first and the loaded
        // items follow it; the manage button is hidden when the result is null or empty.
        mViewModel.novelShelfList.observe(this) {
            binding.tvManage.isVisible = !it.isNullOrEmpty()
            dataList.clear()
            dataList.add(getAddBookBtn())
            dataList.addAll(it)
            adapter.notifyDataSetChanged()
            setLoadMoreStatue(it.size)
        }
        // A later page is appended after the current last index, so only the new range is
        // notified; for example, 9 existing rows plus 6 loaded rows inserts positions 9 to 14.
        mViewModel.novelShelfMoreList.observe(this) {
            val start = dataList.size
            dataList.addAll(it)
            adapter.notifyItemRangeInserted(start, it.size)
            setLoadMoreStatue(it.size)
        }

        mViewModel.refreshStatus.observe(this) {
            if (it) {
                binding.sm.autoRefreshAnimationOnly()
            } else {
                binding.sm.finishRefresh()
            }
        }

        // Logging in reloads the shelf through initData, and logging out switches the page state
        // to NOT_LOGIN instead.
        LiveEventBus.get("user_login_state_changed", Boolean::class.java).observe(this) {
            if (it) {
                initData()
            } else {
                mViewModel.loadContentStatus.value =
                    LoadContentStatus.NOT_LOGIN
            }
        }

        LiveEventBus.get("novel_shelf_refresh", Boolean::class.java).observe(this) {
            // When autoRefresh() returns false, refresh() is called directly so the reload still
            // runs.
            if (!binding.sm.autoRefresh()) {
                refresh()
            }
        }
    }

    /**
     * The retry action of the registered page state routes to pageStateErrorRetryAction, which
     * calls initData.
     */
    override fun initPageState() {
        providePageStateContainer()?.let {
            loadSirService = (
                getLoadSir(context.getStringCompat(R.string.goto_home_collect_text)).register(
                    it
                ) {
                    pageStateErrorRetryAction()
                })
        }
    }

    /**
     * A page shorter than pageSize ends paging; if pageSize were 20, a page of 12 items gives
     * finishLoadMoreWithNoMoreData and a page of 20 gives finishLoadMore, which keeps load-more
     * open.
     */
    private fun setLoadMoreStatue(size: Int) {
        when {
            size < mViewModel.pageSize -> {
                binding.sm.finishLoadMoreWithNoMoreData()
            }
            else -> {
                binding.sm.finishLoadMore()
            }
        }
    }

    override fun initView() {
        super.initView()
        // equals on a nullable String gives false when the argument is missing, so a fragment
        // created without arguments runs in outside mode.
        isInsideMode = (arguments?.getString(MODE).equals("insideMode"))
        PAGE_ID = if (isInsideMode) "novelCollectPage" else "novelShelfPage"
        pageName = if (isInsideMode) "收藏-小说" else "小说书架页"
        if (isInsideMode) {
            binding.tvTitle.isVisible = false
        }
        adapter = object :
            SimpleBaseBindingAdapter<ItemMyBookShelfBinding, NovelShelfEntity>(
                loadMoreView = CommonNullLoadMoreView(),
                data = dataList
            ) {
            // Full bind for one item: the placeholder shows only the add-book image, and a real
            // book shows its cover, title, VIP mark and either the manage check state or its red
            // point.
            override fun convertPlus(binding: ItemMyBookShelfBinding, item: NovelShelfEntity) {
                // The reading progress row is shown only when a percentage exists; its text is
                // filled in only then.
                binding.llPlayRecordContainer.isVisible = !item.percentage.isNullOrEmpty()
                if (binding.llPlayRecordContainer.isVisible) {
                    binding.tvPlayRecordIndexText.text = String.format(
                        context.getStringCompat(R.string.sub_episode_index_text),
                        item.currentNum
                    )
                    binding.tvPlayRecordPercentText.text = item.percentage
                }
                if (!item.isAddBookBtn) {
                    binding.ivMark.isVisible = true
                    binding.ivMark.markFlag(
                        0, isRule = true, isNeedCheckVip = item.needVip
                        , radius = 10f
                    )
                    binding.ivCover.loadImage(item.posterUrl, ImageOptions().apply {
                        cornersRadius = 10f.dpToPx().toInt()
                    })
                    binding.tvTitle.text = item.novelName
                    binding.tvTitle.isVisible = true
                    if (isManage) {
                        // In manage mode the mask covers unchecked books, so only checked books
                        // show without it.
                        binding.vMask.isVisible = !item.isCheck
                        binding.ivCheck.isVisible = true
                        binding.ivRedPoint.isVisible = false
                        binding.ivCheck.setImageResource(
                            if (item.isCheck) {
                                R.drawable.ic_book_check
                            } else {
                                R.drawable.ic_book_uncheck
                            }
                        )
                    } else {
                        binding.ivRedPoint.isVisible = item.isShowRedPoint
                        binding.vMask.isVisible = false
                        binding.ivCheck.isVisible = false
                    }
                } else {
                    binding.ivMark.isVisible = false
                    binding.vMask.isVisible = false
                    binding.ivRedPoint.isVisible = false
                    binding.ivCover.setImageResource(R.drawable.ic_add_book)
                    binding.tvTitle.isVisible = false
                    binding.ivCheck.isVisible = false
                }
            }

            // Partial rebind for notifyItemChanged calls that carry a payload, such as "isCheck",
            // which update only the mask, check icon and red point instead of the cover and title;
            // the placeholder row is skipped.
            override fun onBindViewHolder(
                holder: VBViewHolder<ItemMyBookShelfBinding>,
                position: Int,
                payloads: MutableList<Any>
            ) {
                super.onBindViewHolder(holder, position, payloads)
                if (payloads.isNotEmpty()) {
                    holder.binding?.let {
                        val data = dataList[position]
                        if (data.isAddBookBtn) {
                            return
                        }
                        if (isManage) {
                            it.vMask.isVisible = !data.isCheck
                            it.ivCheck.isVisible = true
                            it.ivRedPoint.isVisible = false
                            it.ivCheck.setImageResource(
                                if (data.isCheck) {
                                    R.drawable.ic_book_check
                                } else {
                                    R.drawable.ic_book_uncheck
                                }
                            )
                        } else {
                            it.ivRedPoint.isVisible = data.isShowRedPoint
                            it.vMask.isVisible = false
                            it.ivCheck.isVisible = false
                        }
                    }
                }
            }

        }
        // The adapter's load-more and the refresh layout's load-more listener make the same call:
        // false for the first two arguments.
        adapter.onLoadMoreListener = {
            mViewModel.loadNovelShelf(false, false, isInsideMode)
        }
        binding.rv.addItemDecoration(
            GridItemAverageSpaceDecoration(
                10f
            )
        )
        binding.rv.adapter = adapter
        // Sets the RecyclerView's layout direction to right-to-left.
        binding.rv.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    /**
     * A refresh always leaves manage mode in the UI and clears the flag before reloading with true
     * as the second argument.
     */
    private fun refresh() {
        showNormalModeUi()
        setCheck(false)
        mViewModel.loadNovelShelf(false, true, isInsideMode)
    }

    override fun initListener() {
        super.initListener()
        // message 1 is sent 500 ms after scrolling has come to rest
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    mOnNovelShelfScrollListener?.onScrollStop()
                }
            }
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only IDLE or DRAGGING is stored, with settling counted as dragging, so each callback
            // fires once per transition; it starts at 0, which equals SCROLL_STATE_IDLE, so an
            // idle event before any scroll sends nothing.
            var lastState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Any state change cancels a pending stop message, so a new scroll within the
                    // delay keeps onScrollStop from firing.
                    handler.removeCallbacksAndMessages(null)
                    if (lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        lastState = RecyclerView.SCROLL_STATE_IDLE
                        handler.sendEmptyMessageDelayed(1, 500)
                    }
                } else {
                    handler.removeCallbacksAndMessages(null)
                    if (lastState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        lastState = RecyclerView.SCROLL_STATE_DRAGGING
                        mOnNovelShelfScrollListener?.onScrolling()
                    }
                }
            }
        })
        binding.sm.setOnRefreshListener {
            refresh()
        }
        binding.sm.setOnLoadMoreListener {
            mViewModel.loadNovelShelf(false, false, isInsideMode)
        }
        binding.tvManage.singleClick {
            // The list can be empty here only before the first load; afterwards it holds at least
            // the placeholder in normal mode.
            if (dataList.isEmpty()) {
                return@singleClick
            }
            // Leaving manage mode puts the placeholder back at index 0; entering it removes index
            // 0, which assumes the placeholder is still first.
            if (isManage) {
                adapter.addData(0, getAddBookBtn())
                showNormalModeUi()
                setCheck(!isManage)
            } else {
                adapter.removeAt(0)
                showManageModeUi()
                setCheck(!isManage)
            }
            // If nothing remains after the placeholder was removed, the grid is redrawn; otherwise
            // all check marks are cleared, and the list scrolls to the top when returning to
            // normal mode so the placeholder is visible.
            if (dataList.isEmpty()) {
                adapter.notifyDataSetChanged()
            } else {
                setAllCheckListData(false)
                if (!isManage) {
                    binding.rv.scrollToPosition(0)
                }
            }
        }
        binding.llCheck.singleClick {
            // Select-all toggles its own state, enables delete to match, and applies the same
            // check value to every item.
            binding.llCheck.isSelected = !binding.llCheck.isSelected
            binding.tvDelete.isEnabled = binding.llCheck.isSelected
            setAllCheckListData(binding.llCheck.isSelected)
        }

        // The click is routed by mode: in manage mode it toggles the item's check, the placeholder
        // asks for the shelf to be replaced, and any other item is reported and opened for
        // reading.
        adapter.setOnItemClickListener { _, _, position ->
            if (isManage) {
                onManageItemClick(position)
            } else if (dataList[position].isAddBookBtn) {
                // In inside mode the extra event is posted and the hosting activity is closed
                // after the replacement request.
                if (isInsideMode) {
                    Bus.post(
                        "replace_novel_shelf",
                        R.drawable.ic_my_novel_shelf
                    )
                    Bus.post("replace_novel_shelf_from_inside", "")
                    activity?.finish()
                } else {
                    Bus.post(
                        "replace_novel_shelf",
                        R.drawable.ic_my_novel_shelf
                    )
                }
            } else {
                //上报template数据
                ReportDataHelper.reportEvent(
                    "eventClickRecommend",
                    TemplateReportData(
                        pageId = PAGE_ID,
                        instanceName = "小说书架",
                        instanceType = "9",
                        position = "$position",
                        classify = "novel",
                        targetName = dataList[position].novelNameCn
                    )
                )
                ReadActivity.startActivity(
                    context,
                    dataList[position].novelId,
                    isRefreshBookShelf = true,
                    fromPageId = PAGE_ID,
                    fromEventId = "小说书架_$position",
                    fromAudioId = null
                )
            }
        }
        // On confirmation, the ids of the checked items are joined with commas; for example,
        // checked ids a and b give "a,b". Nothing is sent when no item is checked, and a refresh
        // event is posted on Bus when the delete call reports back.
        binding.tvDelete.singleClick {
            ConfirmDialogFragment.newInstance(
                ConfirmDialogConfig(
                    title = getString(R.string.confirm_delete_text),
                    negativeText = getString(R.string.cancel_text),
                    positiveText = getString(R.string.delete_text),
                    onPositiveClickListener = {
                        val ids = dataList.filter { it.isCheck }.joinToString(",") { it.id }
                        if (ids.isNotEmpty()) {
                            mViewModel.deleteBookShelf(ids) {
                                Bus.post("novel_shelf_refresh", true)
                            }
                        }
                    }
                )
            ).show(childFragmentManager)
        }
    }

    private fun getAddBookBtn(): NovelShelfEntity {
        return NovelShelfEntity(isAddBookBtn = true)
    }

    /**
     * Sends one payload notification per row, so only the partial bind path in onBindViewHolder
     * runs for each item.
     */
    private fun setAllCheckListData(isCheck: Boolean) {
        dataList.forEachIndexed { index, novelShelfEntity ->
            novelShelfEntity.isCheck = isCheck
            adapter.notifyItemChanged(index, "isCheck")
        }
    }

    /**
     * After the toggle, delete stays enabled while at least one item is checked, and select-all
     * shows selected only when no item is unchecked; with three books all checked, unchecking one
     * clears select-all.
     */
    private fun onManageItemClick(position: Int) {
        dataList[position].isCheck = !dataList[position].isCheck
        adapter.notifyItemChanged(position, "isCheck")
        binding.tvDelete.isEnabled = dataList.firstOrNull { it.isCheck } != null
        binding.llCheck.isSelected = dataList.firstOrNull { !it.isCheck } == null
    }

    override fun pageStateErrorRetryAction() {
        initData()
    }

    override fun providePageStateContainer(): View? {
        return binding.flLoadPageStateContainer
    }

    /**
     * Unlike refresh and load-more, this load passes true as the first argument; login events and
     * the error retry also use it.
     */
    override fun initData() {
        super.initData()
        mViewModel.loadNovelShelf(true, true, isInsideMode)
    }

    private fun showNormalModeUi() {
        binding.tvManage.text = getString(R.string.manage_text)
        binding.tvTitle.text = getString(R.string.my_book_shelf_text)
        binding.fmManage.isVisible = false
    }

    private fun showManageModeUi() {
        binding.tvManage.text = getString(R.string.complete_text)
        binding.tvTitle.text = getString(R.string.manage_book_shelf_text)
        binding.fmManage.isVisible = true
    }

    /**
     * The flag is set here, and delete and select-all are always reset, whatever value manage has.
     */
    private fun setCheck(manage: Boolean) {
        binding.tvDelete.isEnabled = false
        isManage = manage
        binding.llCheck.isSelected = false
    }

    companion object {
        private const val MODE = "mode"
        /**
         * Pass "insideMode" for the collect page; any other value, including the default, gives
         * the shelf page.
         */
        fun newInstance(type: String = "outsideMode") = NovelShelfFragment().apply {
            arguments = Bundle().apply {
                putString(MODE, type)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //页面开始
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        // Manage mode is closed before the page end and visit reports, so the shelf is back in
        // normal mode when the user returns.
        exitManager()
        //页面结束
        ReportDataHelper.onPageEnd(PAGE_ID)
        //上报page数据
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                pageId = PAGE_ID,
                pageName = pageName,
                inTime = getPageInTime().toString(),
                outTime = "${System.currentTimeMillis()}",
                fromPageId = "mainPage",
                fromEventId = "0",
                fromDramaId = "0",
                fromAlbumId = "0",
            )
        )
    }

    /**
     * Does nothing outside manage mode; otherwise it restores the placeholder, resets the flag and
     * buttons, clears every check and scrolls to the top, like the manage button's exit path.
     */
    private fun exitManager() {
        if (isManage) {
            adapter.addData(0, getAddBookBtn())
            showNormalModeUi()
            setCheck(false)
            setAllCheckListData(false)
            binding.rv.scrollToPosition(0)
        }
    }
}
