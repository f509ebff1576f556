package com.zennefen.music.ui.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentSearchResultBinding
import com.lanbetix.common.zennefen.utils.BigDataUtil

private const val FROM = "FROM"

class SearchResultFragment : BaseGlobeFragment<FragmentSearchResultBinding, SearchResultModel>() {

    private var searchKey = ""

    private val adapter by lazy {
        SearchResultAdapter()
    }

    private val from by lazy {
        arguments?.getString(FROM) ?: ""
    }

    override fun getViewBinding(): FragmentSearchResultBinding {
        return FragmentSearchResultBinding.inflate(LayoutInflater.from(activity))
    }

    override fun useLocalData(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(from: String) =
            SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString(FROM, from)
                }
            }
    }

    override fun getViewModelClass(): Class<SearchResultModel> {
        return SearchResultModel::class.java
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(null, true)
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
    }

    override fun setupViews() {
        super.setupViews()
        binding.rvSong.addItemDecoration(
            ItemSpacingDecoration(
                outerMargin = 20.dpToPx(),
                position = ItemSpacingDecoration.Position.END
            )
        )
        binding.rvSong.adapter = adapter
        // Load-more reuses the current searchKey, so pages keep following whatever key was last
        // submitted.
        adapter.setOnLoadMoreListener {
            viewModel.loadSearchResult(searchKey)
        }
    }

    override fun setListener() {
        super.setListener()
        adapter.setOnItemClickListener { _, _, position ->
            val albumSongs = adapter.data
            // Plays the whole result list from the tapped position rather than just the tapped
            // song.
            PlayerManager.setPlayList(
                list = albumSongs,
                position = position,
                autoPlay = true
            )
            PlayerManager.doNext()
            startActivity(Intent(activity, MusicPlayDetailActivity::class.java))
        }
    }

    override fun setupData() {
        super.setupData()
    }

    override fun onResume() {
        super.onResume()
        BigDataUtil.onPageStart(getCurrentPage(), from)
    }

    override fun onPause() {
        super.onPause()
        BigDataUtil.onPageStop(getCurrentPage())
    }

    /**
     * 完成搜索结果
     */
    fun submit(key: String) {
        // Submitting the same key again does nothing, so repeated submits neither restart loading
        // nor clear the list.
        if (searchKey != key) {
            searchKey = key
            // An empty key clears the list and shows the empty state without calling the view
            // model.
            if (TextUtils.isEmpty(searchKey)) {
                adapter.clear()
                showMusicEmpty()
            } else {
                binding.stateLayout.showLoading()
                // Cancels any search in flight before loading the new key, so results for the old
                // key don't land in the list.
                viewModel.cancelSearch()
                // Resets paging state so load-more starts again for the new key.
                adapter.setLoadMoreStatus(SearchResultAdapter.STATUS_INIT)
                viewModel.loadSearchResult(searchKey)
            }
        }
    }

    /**
     * True once a non-empty key has been submitted, even if the search returned nothing.
     */
    fun hasResult(): Boolean {
        return searchKey.isNotEmpty()
    }

    private fun showSearchResultList(list: MutableList<MusicSong>) {
        adapter.setNewInstance(list)
        binding.stateLayout.showContent()
    }

    private fun showMusicEmpty() {
        binding.stateLayout.showEmpty(getString(R.string.search_result_empty))
    }

    override fun onDestroyView() {
        // Cancels the search before the view is torn down so no result reaches a destroyed
        // binding.
        viewModel.cancelSearch()
        super.onDestroyView()
    }
}
