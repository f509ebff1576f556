/*
 * Shows a pull-to-refresh, load-more list of recommended media and reports visits to this page.
 * initData asks HaveFunViewModel for the first page, and the observers turn its LiveData into list
 * changes: a first page replaces the list, while later pages are appended. Load-more requests come
 * from the adapter's listener, and refresh requests come from the refresh layout. onResume and
 * onPause bracket the page for reporting and send a visit event on leave.
 */
package com.example.sadas.ui.have_fun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.adapter.RecommendListAdapter
import com.example.sadas.brvah.decoration.StaggeredItemAverageSpaceDecoration
import com.example.sadas.brvah.provider.MediaStaggeredProvider
import com.example.sadas.databinding.FragmentHaveFunBinding
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData

class HaveFunFragment :
        BaseVmFragment<HaveFunViewModel, FragmentHaveFunBinding>() {

  private lateinit var adapter: RecommendListAdapter

  companion object {
    /**
     * Used both to tag this page in reports and as the source page when opening the player.
     */
    private const val PAGE_ID = "backPage"
    fun newInstance() = HaveFunFragment()
  }

  override fun getViewBinding(
          inflater: LayoutInflater,
          container: ViewGroup?
  ): FragmentHaveFunBinding {
    return FragmentHaveFunBinding.inflate(inflater, container, false)
  }

  override fun layoutRes() = R.layout.fragment_have_fun

  override fun viewModelClass() = HaveFunViewModel::class.java

  override fun initView() {
    // Tapping a media item opens PlayActivity with the media id as both target and audio source.
    // The event id joins instance name and position, so instance "list" at position 3 gives
    // "list_3".
    adapter = RecommendListAdapter(
        arrayListOf(MediaStaggeredProvider(
            mediaClick = { mediaInfo, templateReportData ->
              PlayActivity.startActivity(
                  context,
                  mediaInfo.id,
                  null,
                  fromPageId = PAGE_ID,
                  fromEventId = "${templateReportData.instanceName}_${templateReportData.position}",
                  fromAudioId = mediaInfo.id
              )
            },
            pageId = PAGE_ID,
            radius = 14f,
            false,
            true
        ))
    ).apply {
      // Asks for the next page, whose items arrive through haveFunMorePageData.
      onLoadMoreListener = {
        mViewModel.fetchHaveFunMorePageData()
      }
    }

    with(binding.rvHaveFunList) {
      // Inside with, a bare adapter would mean the RecyclerView's own property, so the fragment
      // field needs the qualified receiver.
      adapter = this@HaveFunFragment.adapter
    }

    with(binding.rvHaveFunList) {
      addItemDecoration(StaggeredItemAverageSpaceDecoration())
    }
  }

  override fun initData() {
    // Not a refresh, so the view model shows the page loading state instead of the refresh
    // animation.
    mViewModel.fetchHaveFunFirstPageData(false)
  }

  override fun initListener() {
    with(binding) {
      srlHaveFunRefreshLayout.setOnRefreshListener {
        mViewModel.fetchHaveFunFirstPageData(isRefresh = true)
      }
    }
  }

  override fun initObserver() {
    mViewModel.haveFunFirstPageData.observe(this) { haveFunData ->
      adapter.setList(haveFunData)
    }

    mViewModel.haveFunMorePageData.observe(this) { haveFunData ->
      adapter.addData(haveFunData)
    }

    mViewModel.refreshStatus.observe(this) {
      with(binding) {
        if (it) srlHaveFunRefreshLayout.autoRefreshAnimationOnly()
        else srlHaveFunRefreshLayout.finishRefresh()
      }
    }

    mViewModel.loadMoreStatus.observe(this) {
      adapter.setLoadMoreStatus(it)
    }
  }

  override fun providePageStateContainer(): View {
    return binding.rvHaveFunList
  }

  override fun pageStateErrorRetryAction() {
    // Retrying repeats the initial, non-refresh load.
    initData()
  }

  override fun onPageLoadSuccess() {
    binding.srlHaveFunRefreshLayout.setEnableRefresh(true)
  }

  override fun onResume() {
    super.onResume()
    (context as? BaseVmActivity<*, *>)?.changeStatusBarDarkMode(true)
    ReportDataHelper.onPageStart(PAGE_ID)
  }

  override fun onPause() {
    super.onPause()
    ReportDataHelper.onPageEnd(PAGE_ID)
    // Sends the visit with pageInTime as entry time and the current time as exit time.
    ReportDataHelper.reportEvent(
        eventId = "eventPageVisit",
        reportData = PageLeaveReportData(
            pageId = PAGE_ID,
            pageName = "疆外用户首页",
            inTime = pageInTime.toString(),
            outTime = System.currentTimeMillis().toString(),
            fromPageId = "mainPage",
            fromEventId = "0",
            fromDramaId = "0",
            fromAlbumId = "0"
        )
    )
  }
}
