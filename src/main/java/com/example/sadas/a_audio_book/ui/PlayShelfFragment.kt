/*
 * Shows the user's saved audiobooks as a right-to-left grid with pull-to-refresh, paging, a
 * multi-select delete mode and page-visit reporting. The grid's adapter is built over the view
 * model's dataList, so this fragment edits that shared list directly and then calls the matching
 * notify method. In normal mode, position 0 of dataList holds a placeholder "add book" entry.
 * Entering manage mode removes that entry, and leaving manage mode puts it back. Full loads from
 * novelShelfList rebuild the list with the placeholder first, while load-more pages are appended
 * after the existing items.
 */
package com.example.sadas.a_audio_book.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.viewmodel.PlayShelfViewModel
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.CommonNullLoadMoreView
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.brvah.decoration.GridItemAverageSpaceDecoration
import com.example.sadas.databinding.FragmentNovelShelfBinding
import com.example.sadas.databinding.ItemMyBookShelfBinding
import com.example.sadas.dialog.ConfirmDialogConfig
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.entity.MediaInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.store.ifFetchShortVideoEnableState
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 有声书货架、收藏
 */
class PlayShelfFragment : BaseVmFragment<PlayShelfViewModel, FragmentNovelShelfBinding>() {
    /**
     * Shares mViewModel.dataList as its backing list, so every index used by the click and check
     * helpers refers to the same list the grid draws.
     */
    private lateinit var adapter: SimpleBaseBindingAdapter<ItemMyBookShelfBinding, MediaInfo>

    /**
     * True only when the MODE argument is "insideMode"; it hides the title and changes what the
     * add-book entry does.
     */
    private var isInsideMode = false
    /**
     * Read by the adapter's bind code, so it must be set through setCheck before items are rebound
     * with the "isCheck" payload.
     */
    var isManage = false
    /**
     * Set by the host to get onScrolling once per scroll gesture and onScrollStop 500 ms after the
     * list comes to rest.
     */
    var mOnNovelShelfScrollListener: OnNovelShelfScrollListener? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNovelShelfBinding {
        return FragmentNovelShelfBinding.inflate(inflater, container, false)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.novelShelfList.observe(this) {
            // When the store flag is false, any non-null result closes the host activity and
            // restarts at SplashActivity instead of showing the list.
            if (it != null && !ifFetchShortVideoEnableState) {
                (context as FragmentActivity).finish()
                SadaActivityManager.removeActivity(context as FragmentActivity)
                SplashActivity.startActivity(context as FragmentActivity)
                return@observe
            }
            binding.tvManage.isVisible = !it.isNullOrEmpty()
            // A full load rebuilds the list so the add-book placeholder is always at index 0,
            // ahead of the loaded items.
            mViewModel.dataList.clear()
            mViewModel.dataList.add(getAddBookBtn())

            mViewModel.dataList.addAll(it)
            adapter.notifyDataSetChanged()
            setLoadMoreStatue(it.size)
        }
        mViewModel.novelShelfMoreList.observe(this) {
            mViewModel.dataList.addAll(it)
            // The new items were already appended, so they start at size minus their count; for
            // example, 11 items plus a page of 10 gives 21, and the insert starts at 11.
            adapter.notifyItemRangeInserted(mViewModel.dataList.size - it.size, it.size)
            setLoadMoreStatue(it.size)
        }

        mViewModel.refreshStatus.observe(this) {
            if (it) binding.sm.autoRefreshAnimationOnly() else binding.sm.finishRefresh()
        }

        mViewModel.loadContentStatus.observe(this) {
            // An empty shelf of this kind is shown as a finished load rather than an error state.
            if (it == LoadContentStatus.EMPTY_NEED_GOTO_HOME) {
                onPageLoadSuccess()
            }
        }

        LiveEventBus.get("user_login_state_changed", Boolean::class.java).observe(this) {
            if (it) {
                initData()
            } else {
                mViewModel.loadContentStatus.value = LoadContentStatus.NOT_LOGIN
            }
        }

        LiveEventBus.get("play_shelf_refresh", Boolean::class.java).observe(this) {
            // autoRefresh returns false when it does not start a refresh, so refresh() is called
            // directly; otherwise the refresh listener reaches refresh() itself.
            if (!binding.sm.autoRefresh()) {
                refresh()
            }
        }
    }

    override fun initPageState() {
        if (providePageStateContainer() == null) return
        // Registers the load-state views on flLoadPageStateContainer; the retry action re-runs
        // initData.
        loadSirService = (
            getLoadSir(
                context.getStringCompat(R.string.goto_home_collect_text)
            ).register(
                providePageStateContainer()!!
            ) { pageStateErrorRetryAction() })
    }

    private fun setLoadMoreStatue(size: Int) {
        // A page shorter than pageSize ends paging. With a pageSize of 20, a page of 7 stops
        // further loads, while a page of 20 keeps load-more enabled.
        if (size < mViewModel.pageSize) binding.sm.finishLoadMoreWithNoMoreData() else binding.sm.finishLoadMore()
    }

    override fun initView() {
        super.initView()
        // newInstance defaults to "outsideMode"; only the exact string "insideMode" switches on
        // inside mode.
        isInsideMode = arguments?.getString(MODE) == "insideMode"
        if (isInsideMode) {
            binding.tvTitle.visibility = View.GONE
        }

        adapter = object :
            SimpleBaseBindingAdapter<ItemMyBookShelfBinding, MediaInfo>(
                false,
                false,
                CommonNullLoadMoreView(),
                mViewModel.dataList
            ) {
            override fun onBindViewHolder(
                holder: VBViewHolder<ItemMyBookShelfBinding>,
                position: Int,
                payloads: MutableList<Any>,
            ) {
                super.onBindViewHolder(holder, position, payloads)
                // A payload is sent only by the check helpers, which pass "isCheck", so this
                // branch updates just the mask, check icon and red dot without reloading the
                // cover. The placeholder is left untouched.
                if (payloads.isNotEmpty()) {
                    val item = mViewModel.dataList[position]
                    if (item.isAddBookBtn) return
                    holder.binding?.apply {
                        if (this@PlayShelfFragment.isManage) {
                            vMask.isVisible = !item.isCheck
                            ivCheck.isVisible = true
                            ivRedPoint.isVisible = false
                            ivCheck.setImageResource(if (item.isCheck) R.drawable.ic_book_check else R.drawable.ic_book_uncheck)
                        } else {
                            ivRedPoint.isVisible = item.isShowRedPoint
                            vMask.isVisible = false
                            ivCheck.isVisible = false
                        }
                    }
                }
            }

            override fun convertPlus(binding: ItemMyBookShelfBinding, item: MediaInfo) {
                // The play-record row appears only when percentage is non-empty; it then shows the
                // current episode number and the percentage text.
                binding.llPlayRecordContainer.isVisible = item.percentage.isNullOrEmpty().not()
                if (binding.llPlayRecordContainer.isVisible) {
                    binding.tvPlayRecordIndexText.text =
                        String.format(context.getStringCompat(R.string.sub_episode_index_text), item.currentNum)
                    binding.tvPlayRecordPercentText.text = item.percentage
                }
                if (item.isAddBookBtn.not()) {
                    binding.ivMark.isVisible = true
                    binding.ivMark.markFlag(item.subscriptType, true, item.needVip, 10f)
                    binding.ivCover.loadImage(
                        item.imageUrl, ImageOptions().apply {
                            cornersRadius = dpToPx(10f).toInt()
                        }
                    )
                    binding.tvTitle.text = item.name
                    binding.tvTitle.visibility = View.VISIBLE
                    // Manage mode hides the red dot and uses the mask to dim unchecked items;
                    // normal mode shows the red dot per item and hides the check UI.
                    if (isManage) {
                        binding.vMask.isVisible = !item.isCheck
                        binding.ivCheck.isVisible = true
                        binding.ivRedPoint.isVisible = false
                        binding.ivCheck.setImageResource(if (item.isCheck) R.drawable.ic_book_check else R.drawable.ic_book_uncheck)
                    } else {
                        binding.ivRedPoint.isVisible = item.isShowRedPoint
                        binding.vMask.isVisible = false
                        binding.ivCheck.isVisible = false
                    }
                } else {
                    // The placeholder shows only the add-audio image, with no title, mark, mask or
                    // check icon.
                    binding.ivMark.isVisible = false
                    binding.vMask.isVisible = false
                    binding.ivRedPoint.isVisible = false
                    binding.ivCover.setImageResource(R.drawable.img_add_audio)
                    binding.tvTitle.isVisible = false
                    binding.ivCheck.isVisible = false
                }
            }
        }
        // Both the adapter's load-more hook and the refresh layout's load-more listener request
        // the next page with the same arguments.
        adapter.onLoadMoreListener = {
            mViewModel.loadMediaShelf(false, false)
        }
        with(binding.rv) {
            addItemDecoration(GridItemAverageSpaceDecoration(10f))
            adapter = this@PlayShelfFragment.adapter
        }
        binding.rv.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Resets the manage UI and flags but does not reinsert the placeholder itself; the full load
     * it triggers rebuilds dataList with the placeholder at index 0.
     */
    fun refresh() {
        showNormalModeUi()
        setCheck(false)
        mViewModel.loadMediaShelf(false, true)
    }

    override fun initListener() {
        super.initListener()
        // Message 1 is the delayed scroll-stop signal posted by the scroll listener below.
        val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    mOnNovelShelfScrollListener?.onScrollStop()
                }
            }
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Every non-idle state is stored as DRAGGING, so a drag followed by settling calls
            // onScrolling once. Reaching idle posts the stop message after 500 ms, and any new
            // scroll state removes a pending one first.
            private var lastState = 0
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHandler.removeCallbacksAndMessages(null)
                    if (lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        lastState = RecyclerView.SCROLL_STATE_IDLE
                        mHandler.sendEmptyMessageDelayed(1, 500)
                    }
                } else {
                    mHandler.removeCallbacksAndMessages(null)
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
        binding.sm.setOnLoadMoreListener { mViewModel.loadMediaShelf(false, false) }
        // Acts as a toggle. showNormalModeUi() restores the normal-mode UI and showManageModeUi()
        // shows the manage UI.
        binding.tvManage.singleClick {
            // Entering manage mode removes the placeholder at 0, and leaving puts it back, so
            // positions in manage mode map only to real items.
            if (mViewModel.dataList.isEmpty()) return@singleClick
            if (isManage) {
                adapter.addData(0, getAddBookBtn())
                showNormalModeUi()
                setCheck(isManage.not())
            } else {
                adapter.removeAt(0)
                showManageModeUi()
                setCheck(isManage.not())
            }
            // If the placeholder was the only entry, the list is now empty and is redrawn fully;
            // otherwise every check is cleared through the "isCheck" payload. The grid scrolls to
            // the top only when returning to normal mode.
            if (mViewModel.dataList.isEmpty()) {
                adapter.notifyDataSetChanged()
            } else {
                setAllCheckListData(false)
                if (isManage.not()) binding.rv.scrollToPosition(0)
            }
        }
        binding.llCheck.singleClick {
            // Select-all toggles every item, and delete is enabled exactly when all are selected.
            binding.llCheck.isSelected = binding.llCheck.isSelected.not()
            binding.tvDelete.isEnabled = binding.llCheck.isSelected
            setAllCheckListData(binding.llCheck.isSelected)
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (isManage) {
                onManageItemClick(position)
            } else {
                // In normal mode the placeholder finishes the host activity; in inside mode it
                // first posts an empty string on "replace_media_shelf_from_inside".
                if (mViewModel.dataList[position].isAddBookBtn) {
                    if (isInsideMode) {
                        LiveEventBus.get("replace_media_shelf_from_inside", String::class.java).post("")
                    }
                    activity?.finish()
                } else {
                    // The label sent to PlayActivity is this text plus "_" and the clicked
                    // position; for example, position 3 ends in "_3".
                    val titleText = "有声书瀑布流"
                    PlayActivity.startActivity(
                        context,
                        mViewModel.dataList[position].id,
                        null,
                        PAGE_ID,
                        "${titleText}_${position}",
                        mViewModel.dataList[position].id
                    )
                }
            }
        }
        binding.tvDelete.singleClick {
            // On confirm, the deleteId values of checked items are joined with commas; nothing is
            // sent when none are checked. After the delete callback, the shelf reloads through
            // autoRefresh or, if that does not start, refresh().
            ConfirmDialogFragment.newInstance(
                ConfirmDialogConfig(
                    negativeText = getString(R.string.cancel_text),
                    positiveText = getString(R.string.delete_text),
                    content = getString(R.string.confirm_delete_text),
                    onPositiveClickListener = {
                        val ids = mViewModel.dataList.filter { it.isCheck }.joinToString(",") { it.deleteId }
                        if (ids.isNotEmpty()) {
                            mViewModel.deleteAudioBookShelf(
                                ids
                            ) {
                                if (!binding.sm.autoRefresh()) refresh()
                            }
                        }
                    }
                )
            ).show(childFragmentManager)
        }
    }

    /**
     * The placeholder is a MediaInfo flagged isAddBookBtn; it carries no id and is skipped by the
     * payload bind path.
     */
    private fun getAddBookBtn() = MediaInfo(isAddBookBtn = true)


    /**
     * Sends the "isCheck" payload for each index so only the check overlay is rebound, not the
     * covers.
     */
    private fun setAllCheckListData(isCheck: Boolean) {
        mViewModel.dataList.forEachIndexed { index, item ->
            item.isCheck = isCheck
            adapter.notifyItemChanged(index, "isCheck")
        }
    }

    /**
     * Delete is enabled when at least one item is checked, and select-all shows as selected once
     * no unchecked item is left.
     */
    private fun onManageItemClick(position: Int) {
        mViewModel.dataList[position].isCheck = !mViewModel.dataList[position].isCheck
        adapter.notifyItemChanged(position, "isCheck")
        binding.tvDelete.isEnabled = mViewModel.dataList.firstOrNull { it.isCheck } != null
        binding.llCheck.isSelected = mViewModel.dataList.firstOrNull { it.isCheck.not() } == null
    }


    override fun pageStateErrorRetryAction() {
        initData()
    }

    override fun providePageStateContainer(): View? {
        return binding.flLoadPageStateContainer
    }

    /**
     * Loads the first page; the error-retry action and a login event both come back here.
     */
    override fun initData() {
        super.initData()
        mViewModel.loadMediaShelf(true, true)
    }

    private fun showNormalModeUi() {
        binding.tvManage.text = getString(R.string.manage_text)
        binding.tvTitle.text = getString(R.string.my_book_shelf_text)
        binding.fmManage.visibility = View.GONE
    }

    private fun showManageModeUi() {
        binding.tvManage.text = getString(R.string.complete_text)
        binding.tvTitle.text = getString(R.string.manage_book_shelf_text)
        binding.fmManage.visibility = View.VISIBLE
    }

    /**
     * Always clears the delete button and the select-all state whenever the mode flag changes.
     */
    private fun setCheck(manage: Boolean) {
        binding.tvDelete.isEnabled = false
        isManage = manage
        binding.llCheck.isSelected = false
    }

    override fun layoutRes() = R.layout.fragment_novel_shelf

    override fun viewModelClass() = PlayShelfViewModel::class.java
    override fun onResume() {
        super.onResume()
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    /**
     * Leaving the page ends page tracking and drops manage mode, so the next visit starts in
     * normal mode with the placeholder.
     */
    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        exitManager()
        val pageName = "收藏-有声书"
        val dwellDuration = getPageInTime()
        val exitTimeStamp = System.currentTimeMillis().toString()
        // The video counts in this report are always sent as "0".
        val totalVideoCnt = "0"
        val watchVideoCnt = "0"
        val validVideoCnt = "0"
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                PAGE_ID,
                pageName,
                dwellDuration.toString(),
                exitTimeStamp,
                "mainPage",
                totalVideoCnt,
                watchVideoCnt,
                validVideoCnt
            )
        )
    }

    /**
     * Repeats the toggle's manage-to-normal branch: placeholder back at 0, normal UI, flags reset,
     * checks cleared, and the grid at the top.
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

    /**
     * Called from the scroll listener in initListener: onScrolling at the start of a gesture and
     * onScrollStop after 500 ms of rest.
     */
    interface OnNovelShelfScrollListener {
        fun onScrolling()
        fun onScrollStop()
    }

    companion object {
        private const val MODE = "mode"
        private const val PAGE_ID = "albumCollectPage"
        /**
         * Stores the mode string under MODE; only "insideMode" changes the fragment's behavior.
         */
        fun newInstance(type: String = "outsideMode"): PlayShelfFragment {
            val args = Bundle()
            args.putString(MODE, type)
            val fragment = PlayShelfFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
