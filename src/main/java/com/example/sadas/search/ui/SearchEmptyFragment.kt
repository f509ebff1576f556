/*
 * Hosts one of two ranking lists in mFrameLayout, chosen by the "type" argument: type 0 gets a
 * SearchRankFragment built from the "searchKeyList" string and true, and any other type gets a
 * SearchRankSingleFragment built from that type. Each child is added under its own tag. initView
 * uses the tag to avoid adding a second copy, and checkResult uses it to find the child and retry
 * its load. Arguments come from newInstance; without them, type falls back to 0 and the key list
 * to an empty string.
 */
package com.example.sadas.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentSearchEmptyBinding
import com.example.sadas.search.viewmodel.SearchViewModel

class SearchEmptyFragment : BaseVmFragment<SearchViewModel, FragmentSearchEmptyBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSearchEmptyBinding.inflate(inflater, container, false)

    override fun viewModelClass() = SearchViewModel::class.java

    override fun layoutRes() = R.layout.fragment_search_empty

    override fun initView() {
        super.initView()
        val type = arguments?.getInt("type") ?: 0
        if (type == 0) {
            // The tag check keeps a child that the fragment manager has already restored, for
            // example after recreation, from being stacked under a new copy in the same container.
            if (childFragmentManager.findFragmentByTag(RANK_FRAGMENT_TAG) == null) {
                childFragmentManager.beginTransaction().add(R.id.mFrameLayout, SearchRankFragment.newInstance(arguments?.getString("searchKeyList") ?: "", true),RANK_FRAGMENT_TAG)
                    .commitAllowingStateLoss()
            }
        } else if (childFragmentManager.findFragmentByTag(RANK_SINGLE_FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction().add(R.id.mFrameLayout, SearchRankSingleFragment.newInstance(type),RANK_SINGLE_FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }


    companion object {
        private const val RANK_FRAGMENT_TAG = "SearchRankFragment"
        private const val RANK_SINGLE_FRAGMENT_TAG = "SearchRankSingleFragment"
        fun newInstance(type: Int, searchKeyList: String) =
            SearchEmptyFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString(
                        "searchKeyList", searchKeyList
                    )
                }
            }
    }

    /**
     * Retries loading only for the child that matches the current type, and does nothing if that
     * child has not been added yet. The casts rely on each tag only ever holding the class added
     * under it in initView.
     */
    fun checkResult() {
        val type = arguments?.getInt("type") ?: 0
        if (type == 0) {
            // 通过 findFragmentByTag 找到你的 Fragment
            val rankFragment = childFragmentManager.findFragmentByTag(RANK_FRAGMENT_TAG)
            // 使用找到的 Fragment
            rankFragment?.let {
                (it as SearchRankFragment).apply {
                    // Calls initData again only when the child reports loadSuccess as false, so a
                    // list that already loaded is not fetched twice.
                    if (!loadSuccess) {
                        initData()
                    }
                }
            }
        } else {
            // 通过 findFragmentByTag 找到你的 Fragment
            val rankSingleFragment = childFragmentManager.findFragmentByTag(RANK_SINGLE_FRAGMENT_TAG)
            // 使用找到的 Fragment
            rankSingleFragment?.let {
                (it as SearchRankSingleFragment).apply {
                    if (!loadSuccess) {
                        initData()
                    }
                }
            }
        }

    }


}
