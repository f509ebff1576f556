/*
 * Shows one ranking list chosen by the integer "type" argument. initData asks SearchRankViewModel
 * for that type, and the rankList observer picks albums, dramas or novels from the result and
 * fills the list adapter. Item clicks then open the matching audio, short-video or reading screen.
 * The same type argument is read in all three places, so newInstance has to store it before the
 * fragment starts. Loading, error and empty states go through the base class page-state container,
 * and retry re-runs initData.
 */
package com.example.sadas.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.CommonNullLoadMoreView
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.FragmentSearchRankSingleBinding
import com.example.sadas.databinding.ItemSearchRankSingleBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.rankTop
import com.example.sadas.ext.setLoadingHeight
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.search.bean.SearchListEntity
import com.example.sadas.search.viewmodel.SearchRankViewModel
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.loadImage
import com.example.sadas.view.SadaTextView

/**
 * 类的作用：单个排行(书籍红榜,短视频红榜)
 */
class SearchRankSingleFragment :
    BaseVmFragment<SearchRankViewModel, FragmentSearchRankSingleBinding>() {
    /**
     * Turns true once the first rank list arrives from the view model, even when that list is
     * empty.
     */
    var loadSuccess = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchRankSingleBinding = FragmentSearchRankSingleBinding.inflate(inflater, container, false)

    override fun viewModelClass(): Class<SearchRankViewModel> = SearchRankViewModel::class.java

    override fun layoutRes(): Int = R.layout.fragment_search_rank_single

    override fun initData() {
        super.initData()
        // With no arguments this passes null; with the key absent, Bundle.getInt yields 0, which
        // the observer and click handler treat like any type other than 1 or 2.
        mViewModel.getSearchRankList(arguments?.getInt("type"))
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.rankList.observe(this) {
            loadSuccess = true
            adapter.setList(
                when (arguments?.getInt("type")) {
                    1 -> it.albums
                    2 -> it.dramas
                    else -> it.novels
                }
            )
            // Only an empty result sets the EMPTY page state here; a non-empty list leaves the
            // status untouched.
            if (adapter.data.size == 0) {
                mViewModel.loadContentStatus.value = LoadContentStatus.EMPTY
            }
        }
    }

    /**
     * The rankList observer reads this, so it must be assigned in initView before the first list
     * value arrives.
     */
    lateinit var adapter: SimpleBaseBindingAdapter<ItemSearchRankSingleBinding, SearchListEntity>

    override fun initView() {
        super.initView()
        binding.searchLayoutLoading.apply {
            cslContainer.setLoadingHeight(context)
        }
        adapter = object : SimpleBaseBindingAdapter<ItemSearchRankSingleBinding, SearchListEntity>(
            loadMoreView = CommonNullLoadMoreView()
        ) {
            override fun convertPlus(
                binding: ItemSearchRankSingleBinding,
                item: SearchListEntity,
            ) {
                binding.apply {
                    tvName.text = item.name
                    tvDesc.text = item.description
                    tvPlayCount.text = item.playCount
                    // Covers are drawn with corners of 8 dp converted to pixels.
                    ivCover.loadImage(item.posterUrl, ImageOptions().apply {
                        cornersRadius = 8f.dpToPx().toInt()
                    })
                    // The rank badge gets the item's index in the adapter data, so the first entry
                    // passes 0.
                    ivRankFlag.rankTop(data.indexOf(item), 8f)
                    // Rows are recycled, so both branches set visibility. An empty tags string
                    // hides the tag row, and a non-empty one first clears the chips left from the
                    // row's previous item.
                    if (item.tags.isEmpty()) {
                        flTag.isVisible = false
                    } else {
                        flTag.removeAllViews()
                        // Each comma-separated part becomes one chip, e.g. "a,b" gives two chips
                        // labeled a and b; each chip is padded 5 dp left and right and 3 dp top
                        // and bottom.
                        item.tags.split(",").forEach {
                            flTag.addView(SadaTextView(context).apply {
                                text = it
                                textSize = 9f
                                setTextColor(getColorCompat(context, R.color.text_color_fourteen))
                                setBackgroundResource(R.drawable.shape_solid_bg_color_fifteen_3)
                                setPadding(
                                    5f.dpToPx().toInt(),
                                    3f.dpToPx().toInt(),
                                    5f.dpToPx().toInt(),
                                    3f.dpToPx().toInt()
                                )
                            })
                        }
                        flTag.isVisible = true
                    }
                }
            }
        }
        binding.rv.adapter = adapter
        // Each branch opens the screen for this fragment's type with the id at the clicked
        // position. Audio and short-video launches are tagged with the source "searchPage", and
        // the audio call also passes the position as text, e.g. "2" for the third row.
        adapter.setOnItemClickListener { _, _, position ->
            when (arguments?.getInt("type")) {
                1 -> {
                    PlayActivity.startActivity(
                        context,
                        adapter.data[position].id,
                        null,
                        "searchPage",
                        position.toString(),
                        null
                    )
                }
                2 -> {
                    // The item id goes in both the second and the last argument.
                    ShortVideoDetailActivity.startActivity(
                        context,
                        adapter.data[position].id,
                        null,
                        null,
                        null,
                        "searchPage",
                        "",
                        adapter.data[position].id
                    )
                }
                else -> {
                    ReadActivity.startActivity(
                        context,
                        adapter.data[position].id,
                        false,
                        "",
                        false,
                        "",
                        "",
                        ""
                    )
                }
            }
        }
    }

    // 控制PageState的View
    override fun providePageStateContainer(): View {
        return binding.searchLayoutLoading.flLoading
    }

    override fun onPageLoadSuccess() {
        super.onPageLoadSuccess()
        // A loaded page shows the empty-search header, while an error hides it.
        binding.layoutSearchEmptyHead.llEmptyLayout.visibility = View.VISIBLE
    }

    override fun onPageLoadError() {
        super.onPageLoadError()
        binding.layoutSearchEmptyHead.llEmptyLayout.visibility = View.GONE
    }

    override fun pageStateErrorRetryAction() {
        super.pageStateErrorRetryAction()
        // Retry requests the same type again by running initData.
        initData()
    }

    companion object {
        /**
         * Type is kept in the arguments Bundle, which Android restores when the fragment is
         * recreated.
         */
        fun newInstance(type: Int): SearchRankSingleFragment {
            val args = Bundle()
            val fragment = SearchRankSingleFragment()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
