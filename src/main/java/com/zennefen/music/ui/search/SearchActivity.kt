/*
 * Full-screen host for SearchFragment: it reads the from extra that start sets, puts one
 * SearchFragment into frame_root with the back button enabled, and reports searchPage start and
 * stop to BigDataUtil in onResume and onStop.
 */
package com.zennefen.music.ui.search

import android.content.Context
import android.content.Intent
import android.view.View
import com.zennefen.music.R
import com.zennefen.music.base.BaseGlobeActivity
import com.zennefen.music.databinding.ActivityMusicSearchBinding
import com.lanbetix.common.zennefen.utils.BigDataUtil

class SearchActivity : BaseGlobeActivity<ActivityMusicSearchBinding, SearchViewModel>() {
    override fun getGlobeView(): View {
        return binding.main
    }

    override fun getViewBinding(): ActivityMusicSearchBinding {
        return ActivityMusicSearchBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(null, true)
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
    }

    override fun setupViews() {
        super.setupViews()
        // Read before addFragment, because the fragment receives fromPage as its FROM argument and
        // onResume reports it.
        fromPage = intent.getStringExtra("from") ?: ""
        currentPage = "searchPage"
        addFragment()
    }

    override fun setListener() {
        super.setListener()
    }

    override fun setupData() {
        super.setupData()
    }

    private var searchFragment: SearchFragment? = null
    private fun addFragment() {
        (supportFragmentManager.findFragmentById(R.id.frame_root) as? SearchFragment)?.let { searchFragment = it; return }
        val fragment = SearchFragment.newInstance(fromPage, true)
        // Committed synchronously, so the fragment is attached before searchFragment is assigned
        // and before setupViews returns.
        supportFragmentManager.beginTransaction().add(R.id.frame_root, fragment).commitNowAllowingStateLoss()
        searchFragment = fragment
    }

    override fun onResume() {
        super.onResume()
        BigDataUtil.onPageStart("searchPage", fromPage)
    }

    override fun onStop() {
        super.onStop()
        BigDataUtil.onPageStop("searchPage")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, from: String) {
            // The from extra is the key that setupViews reads.
            val intent = Intent(context, SearchActivity::class.java).putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
