/*
 * Shows a paged, staggered list of media for one media type and status, with data coming from the
 * view model. Nothing loads until resetData builds the adapter and asks for the first page; before
 * that, the observers reach a null adapter and have no effect. Pull-to-refresh is turned off for
 * that first load and turned back on when the page reports success. The first page replaces the
 * list and later pages are appended to it.
 */
package com.example.sadas.ui.media_type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.AudioBookDetailActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.adapter.RecommendListAdapter
import com.example.sadas.brvah.decoration.StaggeredItemAverageSpaceDecoration
import com.example.sadas.brvah.provider.MediaStaggeredProvider
import com.example.sadas.databinding.FragmentMediaListInMediaTypeBinding
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.report_data.ReportDataHelper

class MediaListInMediaTypeFragment : BaseVmFragment<MediaListInMediaTypeViewModel, FragmentMediaListInMediaTypeBinding>() {

    companion object {
        private const val PAGE_ID = "listPage"

        fun newInstance() = MediaListInMediaTypeFragment()
    }

    /**
     * These keep the arguments of the last resetData call, so pull-to-refresh and error retry ask
     * for the same list again.
     */
    private var mediaTypeId = ""
    private var status = 0
    private var adapter: RecommendListAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMediaListInMediaTypeBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_media_list_in_media_type

    override fun viewModelClass() = MediaListInMediaTypeViewModel::class.java

    override fun initView() {

    }

    override fun initListener() {
        binding.srlMediaRefreshLayout.setOnRefreshListener {
            mViewModel.fetchMediaListFirstPageData(mediaTypeId, status, true)
        }
    }

    override fun initObserver() {
        mViewModel.mediaListFirstPageData.observe(this) {
            adapter?.setList(it)
        }
        mViewModel.mediaListMorePageData.observe(this) {
            adapter?.addData(it)
        }
        // When true, only the refresh animation plays; it shows progress without firing the
        // refresh listener.
        mViewModel.refreshStatus.observe(this) {
            if (it) {
                binding.srlMediaRefreshLayout.autoRefreshAnimationOnly()
            } else {
                binding.srlMediaRefreshLayout.finishRefresh()
            }
        }
        mViewModel.loadMoreStatus.observe(this) {
            adapter?.setLoadMoreStatus(it)
        }
    }

    override fun providePageStateContainer(): View = binding.rvMediaList

    /**
     * Retry rebuilds the whole adapter instead of only fetching again.
     */
    override fun pageStateErrorRetryAction() {
        resetData(mediaTypeId, status)
    }

    override fun onPageLoadSuccess() {
        binding.srlMediaRefreshLayout.setEnableRefresh(true)
    }

    fun resetData(mediaTypeId: String, status: Int) {
        // Each call makes a new adapter. A click sends a source tag of the type id and item
        // position, so type "7" at position 3 gives "7_3", and then reports the click.
        adapter = RecommendListAdapter(arrayListOf(MediaStaggeredProvider({ mediaInfo, reportData ->
            AudioBookDetailActivity.startActivity(
                context,
                mediaInfo.id,
                PAGE_ID,
                "${mediaTypeId}_${reportData.position}",
                mediaInfo.id
            )
            ReportDataHelper.reportEvent("eventClickRecommend", reportData)
        }, PAGE_ID, 12f))).apply {
            onLoadMoreListener = {
                mViewModel.fetchMediaListMorePageDataList(mediaTypeId, status)
            }
        }
        binding.rvMediaList.adapter = adapter
        // The spacing decoration is added only once, so repeated resets do not stack the spacing.
        if ((0 until binding.rvMediaList.itemDecorationCount).none { binding.rvMediaList.getItemDecorationAt(it) is StaggeredItemAverageSpaceDecoration }) {
            binding.rvMediaList.addItemDecoration(StaggeredItemAverageSpaceDecoration())
        }
        // Refresh stays off until onPageLoadSuccess turns it back on.
        binding.srlMediaRefreshLayout.setEnableRefresh(false)
        // These fields are set after the adapter is built because the click and load-more lambdas
        // use the parameters, not these fields.
        this.mediaTypeId = mediaTypeId
        this.status = status
        mViewModel.fetchMediaListFirstPageData(mediaTypeId, status, false)
    }
}
