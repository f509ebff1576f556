/*
 * Shows the search landing page: a row of clickable keyword chips built from a comma-joined
 * argument, and a list of three rank cards filled by SearchRankViewModel. initView builds the
 * chips and the empty SearchRankAdapter. initData requests the rank list, and the observer turns
 * each result into novel, drama and audio-book cards. Page-state callbacks show or hide the empty
 * header, and a retry runs the request again.
 */
package com.example.sadas.search.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.CommonNullLoadMoreView
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.FragmentSearchRankBinding
import com.example.sadas.databinding.ItemSearchRankBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.setLoadMoreStatus2
import com.example.sadas.ext.setLoadingHeight
import com.example.sadas.search.bean.SearchTotalListEntity
import com.example.sadas.search.viewmodel.SearchRankViewModel
import com.example.sadas.utils.Bus
import com.example.sadas.utils.dpToPx
import com.example.sadas.view.SadaTextView

class SearchRankFragment : BaseVmFragment<SearchRankViewModel, FragmentSearchRankBinding>() {
    /**
     * This is first assigned in initView, and the rank observer calls setList on it, so it has to
     * be set before rank data arrives.
     */
    lateinit var adapter: SimpleBaseBindingAdapter<ItemSearchRankBinding, SearchTotalListEntity>
    /**
     * Becomes true the first time rank data is delivered.
     */
    var loadSuccess =false
    companion object {
        /**
         * searchKeyList holds comma-separated keywords for the chips. isShowEmpty decides whether
         * the empty header appears after a successful load.
         */
        fun newInstance(searchKeyList: String,isShowEmpty:Boolean = false): SearchRankFragment {
            val args = Bundle()
            args.putString("searchKeyList", searchKeyList)
            args.putBoolean("isShowEmpty", isShowEmpty)
            val fragment = SearchRankFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchRankBinding {
        return FragmentSearchRankBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // The rank request passes null, and a retry calls this method again, making the same
        // request.
        mViewModel.getSearchRankList(null)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.apply {
            rankList.observe(this@SearchRankFragment) {
                loadSuccess = true
                // type: 1 audio book, 2 short video, 3 novel
                val list = mutableListOf<SearchTotalListEntity>().apply {
                    add(SearchTotalListEntity(context.getStringCompat(R.string.novel_rank_text),3,list = it.novels))
                    add(SearchTotalListEntity(context.getStringCompat(R.string.dramas_rank_text),2,list = it.dramas))
                    add(SearchTotalListEntity(context.getStringCompat(R.string.audio_book_rank_text),1,list = it.albums))
                }
                adapter.setList(list)
                // The list always holds three entries at this point, so it scrolls to index 2, the
                // audio-book card.
                if (list.isNotEmpty()) {
                    binding.rv.scrollToPosition(list.size - 1)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.searchLayoutLoading.cslContainer.setLoadingHeight(context)
        val searchKeyList = arguments?.getString("searchKeyList")
        // A null or empty argument gives no chips. A value like "a,b" gives two.
        val list = if (searchKeyList.isNullOrEmpty()) emptyList() else searchKeyList.split(",")
        // With no keywords, the recommendation title and the chip row are both hidden.
        if (list.isEmpty()) {
            binding.tvSearchRecommendTitle.visibility = View.GONE
            binding.flSearchRank.visibility = View.GONE
        } else {
            binding.tvSearchRecommendTitle.visibility = View.VISIBLE
            binding.flSearchRank.visibility = View.VISIBLE
        }
        list.forEach { searchKey ->
            val sadaTextView = context?.let { ctx ->
                SadaTextView(ctx).apply {
                    text = searchKey
                    textSize = 12f
                    // Chips are at most 236dp wide. Cutting at the start keeps the end of a long
                    // keyword visible.
                    maxWidth = 236f.dpToPx().toInt()
                    maxLines = 1
                    setTextColor(context.getColorCompat(R.color.text_color_thirty_eight))
                    ellipsize = TextUtils.TruncateAt.START
                    setBackgroundResource(R.drawable.radius_f8_13dp)
                    gravity = Gravity.CENTER
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        27f.dpToPx().toInt()
                    )
                    setPadding(10f.dpToPx().toInt(), 0f.dpToPx().toInt(), 10f.dpToPx().toInt(), 0f.dpToPx().toInt())
                    setOnClickListener {
                        // A tapped chip posts its keyword on the Bus under "search_history_click".
                        Bus.post("search_history_click", searchKey)
                    }
                }
            }
            binding.flSearchRank.addView(sadaTextView)
        }
        // The adapter starts empty and is filled later by the rank observer.
        adapter = SearchRankAdapter(CommonNullLoadMoreView(), mutableListOf())
        adapter.setLoadMoreStatus2(LoadMoreStatus.End)
        binding.rv.adapter = adapter
    }

    /**
     * The loading layout's frame is returned as the page-state container.
     */
    override fun providePageStateContainer(): View? {
        return binding.searchLayoutLoading.flLoading
    }

    override fun onPageLoadSuccess() {
        super.onPageLoadSuccess()
        // A missing argument reads as null, which is not true, so the header stays hidden.
        binding.layoutSearchEmptyHead.llEmptyLayout.visibility = if (arguments?.getBoolean("isShowEmpty") == true) View.VISIBLE else View.GONE
    }

    override fun onPageLoadError() {
        super.onPageLoadError()
        // The empty header is always hidden on a load error.
        binding.layoutSearchEmptyHead.llEmptyLayout.visibility = View.GONE
    }

    override fun pageStateErrorRetryAction() {
        super.pageStateErrorRetryAction()
        // Re-requests the rank list after the base retry handling has run.
        initData()
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_search_rank
    }

    override fun viewModelClass(): Class<SearchRankViewModel> {
        return SearchRankViewModel::class.java
    }
}
