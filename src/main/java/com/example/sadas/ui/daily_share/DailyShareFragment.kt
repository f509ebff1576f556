/*
 * Shows the daily-share items as pages in a ViewPager, loading the list through the view model and
 * creating a new pager adapter each time the list emits. A caller can ask to jump to one item with
 * anchorToDailyShare; if the list is not ready, the id is kept and applied by the list observer
 * once data arrives. When a logout event arrives on the event bus, the liked flags are reset.
 * Resume and pause mark the page's start and end for reporting and send a visit event.
 */
package com.example.sadas.ui.daily_share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentDailyShareBinding
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.utils.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus

class DailyShareFragment : BaseVmFragment<DailyShareViewModel, FragmentDailyShareBinding>() {

    /**
     * Id waiting to be anchored once the list is available; an empty string means nothing is
     * pending.
     */
    private var dailyShareId = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDailyShareBinding {
        return FragmentDailyShareBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.vpDailyShareContent.pageMargin = dpToPx(10f).toInt()
    }

    override fun initData() {
        mViewModel.fetchDailyShareList()
    }

    override fun initObserver() {
        // Every emission replaces the adapter. The pending anchor runs after the new adapter is
        // set, so setCurrentItem has pages to move to.
        mViewModel.dailyShareItemInfoList.observe(this) {
            binding.vpDailyShareContent.adapter =
                DailyShareFragmentPagerAdapter(childFragmentManager, it)
            if (dailyShareId.isNotEmpty()) {
                anchorToDailyShare(dailyShareId)
            }
        }
        LiveEventBus.get("user_login_state_changed", Boolean::class.java)
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(loggedIn: Boolean) {
                    // 退出登录后刷新列表的点赞状态为默认状态
                    if (!loggedIn) {
                        // The items are changed in place and the LiveData value is not set again,
                        // so this observer does not fire and the adapter is not rebuilt.
                        mViewModel.dailyShareItemInfoList.value?.let {
                            it.forEach { dailyShareItemInfo ->
                                dailyShareItemInfo.liked = false
                            }
                        }
                    }
                }
            })
    }

    override fun providePageStateContainer(): View {
        return binding.vpDailyShareContent
    }

    override fun pageStateErrorRetryAction() {
        // Retry simply fetches the list again.
        initData()
    }

    override fun onResume() {
        super.onResume()
        (context as? BaseVmActivity<*, *>)?.changeStatusBarDarkMode(true)
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // The visit runs from pageInTime, which this class does not set, to the current time at
        // pause.
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                pageId = PAGE_ID,
                pageName = "每日分享",
                inTime = pageInTime.toString(),
                outTime = System.currentTimeMillis().toString(),
                fromPageId = "mainPage",
                fromEventId = "0",
                fromDramaId = "0",
                fromAlbumId = "0"
            )
        )
    }

    fun anchorToDailyShare(dailyShareId: String) {
        // Before lazyLoaded is true, the list counts as unavailable, so the id is only stored.
        val dailyShareList = if (lazyLoaded) mViewModel.dailyShareItemInfoList.value else null
        if (dailyShareList.isNullOrEmpty()) {
            this.dailyShareId = dailyShareId
        } else {
            // Cleared so later list emissions do not jump back to this item.
            this.dailyShareId = ""
            val anchorDailyShareInfo =
                dailyShareList.find { dailyShareInfo -> dailyShareInfo.id == dailyShareId }
            // If no item has this id, the current page stays as it is.
            anchorDailyShareInfo?.let {
                val position = dailyShareList.indexOf(it)
                binding.vpDailyShareContent.setCurrentItem(position, false)
            }
        }
    }

    companion object {

        private const val PAGE_ID = "everydayPage"

        fun newInstance(): DailyShareFragment {
            return DailyShareFragment()
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_daily_share
    }

    override fun viewModelClass(): Class<DailyShareViewModel> {
        return DailyShareViewModel::class.java
    }
}
