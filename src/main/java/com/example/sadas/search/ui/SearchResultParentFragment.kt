/*
 * Hosts four search result pages in a ViewPager with a tab strip, creating one
 * SearchResultFragment per page and passing each the searchKeyList argument. The stored searchKey
 * is only sent to the current page: search() resets every page's isLoaded flag but searches just
 * that page, and onPageSelected searches a page when the user reaches it. A bus message can switch
 * pages, and setCurrentItem restyles the tabs so the selected one is bold. curPosition follows the
 * page listener.
 */
package com.example.sadas.search.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.sadas.R
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentSearchResultParentBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.search.viewmodel.SearchResultViewModel
import com.example.sadas.store.isUy
import com.example.sadas.typeface.SADA_UY_TYPEFACE
import com.example.sadas.utils.Bus

/**
 * 类的作用：搜索结果,头部Fragment
 */
class SearchResultParentFragment :
    BaseVmFragment<SearchResultViewModel, FragmentSearchResultParentBinding>() {
    /**
     * Starts at 3 because initData opens the pager on page 3, the all_text tab.
     */
    private var curPosition = 3

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchResultParentBinding =
        FragmentSearchResultParentBinding.inflate(inflater, container, false)

    override fun viewModelClass(): Class<SearchResultViewModel> {
        return SearchResultViewModel::class.java
    }

    override fun layoutRes(): Int = R.layout.fragment_search_result_parent

    var searchKey = ""
    override fun initObserver() {
        super.initObserver()
        // The message carries the argument a page was created with: 1 opens page 2, 2 opens page
        // 1, 3 opens page 0, and any other value opens page 3, whose fragment was created with 0.
        Bus.observe<Int>("REPLACE_SEARCH_RESULT_PAGE", this) {
            binding.vp.currentItem = when (it) {
                1 -> 2
                2 -> 1
                3 -> 0
                else -> 3
            }
        }
    }

    /**
     * Needs the pager adapter set by initData; if called earlier, the cast of a null adapter
     * throws.
     */
    fun search(searchKey: String) {
        this.searchKey = searchKey
        binding.vp.adapter.apply {
            (this as BaseFragmentPagerAdapter).let {
                for (i in 0 until count) {
                    // Pages other than the current one are only marked here, and they run the new
                    // key when onPageSelected reaches them.
                    getPositionFragment(i).isLoaded = false
                    if (i == curPosition) {
                        getPositionFragment(i).search(searchKey)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        searchKey = arguments?.getString("searchKey") ?: ""
        binding.vp.adapter = BaseFragmentPagerAdapter(
            childFragmentManager, listOf(
                SearchResultFragment.newInstance(3, arguments?.getString("searchKeyList") ?: ""),
                SearchResultFragment.newInstance(2, arguments?.getString("searchKeyList") ?: ""),
                SearchResultFragment.newInstance(1, arguments?.getString("searchKeyList") ?: ""),
                SearchResultFragment.newInstance(0, arguments?.getString("searchKeyList") ?: "")
            ), listOf(
                getStringCompat(context, R.string.book_text),
                getStringCompat(context, R.string.short_video_text),
                getStringCompat(context, R.string.sound_book_text),
                getStringCompat(context, R.string.all_text)
            )
        )
        // A limit of 4 exceeds the three other pages a page can have, so no page fragment is torn
        // down while swiping.
        binding.vp.offscreenPageLimit = 4
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentItem(position)
                curPosition = position
                // Searches on every selection, including a return to a page already searched.
                getPositionFragment(position).search(searchKey)
            }
        })
        binding.vp.currentItem = 3
        binding.stlTab.setViewPager(binding.vp)
        // Tabs exist only after setViewPager, so the initial bold style is applied after it.
        setCurrentItem(3)
    }

    fun setCurrentItem(position: Int) {
        // The empty state set is the fallback, so the selected tab gets text_color_five and all
        // others get text_color_thirteen.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        val textColors = ColorStateList(
            states, intArrayOf(
                getColorCompat(context, R.color.text_color_five),
                getColorCompat(context, R.color.text_color_thirteen)
            )
        )
        // Indexes 0 to 3 match the four pages; a missing tab or tvTab view is skipped by the
        // null-safe calls.
        for (i in 0..3) {
            binding.stlTab.getTabAt(i)?.findViewById<TextView?>(R.id.tvTab)?.apply {
                setTypeface(
                    if (isUy()) SADA_UY_TYPEFACE else null,
                    if (i == position) Typeface.BOLD else Typeface.NORMAL
                )
                setTextColor(textColors)
            }
        }
    }


    private fun getPositionFragment(position: Int): SearchResultFragment {
        // Casts the adapter's item back to SearchResultFragment so callers can reach search and
        // isLoaded.
        return (binding.vp.adapter as BaseFragmentPagerAdapter).getItem(position) as SearchResultFragment
    }

    companion object {
        private const val PAGE_ID = "SearchFragment"
        fun newInstance(searchKey: String, searchKeyList: String): SearchResultParentFragment {
            val args = Bundle()
            val fragment = SearchResultParentFragment()
            args.putString("searchKey", searchKey)
            args.putString("searchKeyList", searchKeyList)
            fragment.arguments = args
            return fragment
        }
    }
}
