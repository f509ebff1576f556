/*
 * Builds the search start page: a row of recent-search chips above a SearchRankFragment hosted in
 * mFrameLayout. initData asks the view model for the history, and initObserver rebuilds the chip
 * row each time historyList emits. Tapping a chip posts its term on Bus under
 * "search_history_click". The delete icon asks the view model to clear all history. The
 * "searchKeyList" argument from newInstance is passed straight to the ranking child.
 */
package com.example.sadas.search.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.example.sadas.R
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentSearchBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.search.viewmodel.SearchViewModel
import com.example.sadas.utils.Bus
import com.example.sadas.utils.dpToPx
import com.example.sadas.view.SadaTextView

class SearchFragment : BaseVmFragment<SearchViewModel, FragmentSearchBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSearchBinding.inflate(inflater, container, false)

    /**
     * Read only in initView, so changing it afterwards does not affect the history layout unless
     * setMaxLines is called again.
     */
    var searchHistoryMaxLine = 2

    override fun viewModelClass() = SearchViewModel::class.java

    override fun layoutRes() = R.layout.fragment_search

    override fun initData() {
        super.initData()
        mViewModel.getSearchHistory()
    }

    override fun initView() {
        super.initView()
        // Passes the line cap (2 by default) to the history layout before any chips are added.
        binding.flSearchHistory.setMaxLines(searchHistoryMaxLine)
        val iv = ImageView(context)
        iv.layoutParams = ViewGroup.MarginLayoutParams(
            dpToPx(27f).toInt(), dpToPx(
                27f
            ).toInt()
        )
        iv.setImageResource(R.drawable.icon_search_more)
        // The ranking child is looked up by container id rather than by tag, so one restored after
        // recreation is kept and not duplicated.
        if (childFragmentManager.findFragmentById(R.id.mFrameLayout) == null) {
            childFragmentManager.beginTransaction().add(R.id.mFrameLayout, SearchRankFragment.newInstance(arguments?.getString("searchKeyList")?:""))
                .commitAllowingStateLoss()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivDeleteSearchHistory.singleClick {
            mViewModel.deleteAllSearchHistory()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.historyList.observe(this) {
            // An empty list clears the chips and hides the whole history row instead of leaving an
            // empty frame.
            if (it.isEmpty()) {
                binding.flSearchHistory.removeAllView()
                binding.llSearchHistory.visibility = View.GONE
            } else {
                // Clearing first makes each emission replace the chips instead of appending to the
                // ones from the last emission.
                binding.flSearchHistory.removeAllView()
                binding.llSearchHistory.visibility = View.VISIBLE
                for (entity in it) {
                    val tv = context?.let { context ->
                        SadaTextView(context).apply {
                            text = entity.searchTerm
                            textSize = 12f
                            // With a 236dp cap and start ellipsis, an overlong term loses its
                            // beginning, so the end of the query stays visible on a single line.
                            setMaxWidth(dpToPx(236f).toInt())
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.START
                            setTextColor(context.getColorCompat(R.color.text_color_thirty_eight))
                            setBackgroundResource(R.drawable.radius_f8_13dp)
                            gravity = Gravity.CENTER
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                dpToPx(27f).toInt()
                            )
                            setPadding(
                                dpToPx(10f).toInt(),
                                dpToPx(0f).toInt(),
                                dpToPx(
                                    10f
                                ).toInt(),
                                dpToPx(0f).toInt()
                            )
                            // Each listener captures its own entity, so a tap posts that chip's
                            // term and not the last one in the loop.
                            setOnClickListener {
                                Bus.post(
                                    "search_history_click",
                                    entity.searchTerm
                                )
                            }
                        }
                    }
                    binding.flSearchHistory.addView(tv)
                }
            }
        }
    }

    companion object {
        private const val PAGE_ID = "SearchFragment"
        /**
         * Only the key list is stored. initView reads it back, and a missing value becomes an
         * empty string.
         */
        fun newInstance(searchKeyList: String) =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    putString("searchKeyList", searchKeyList)
                }
            }
    }
}
