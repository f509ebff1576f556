package com.zennefen.music.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentSearchBinding
import com.zennefen.music.ui.setup.SetUpModel
import com.lanbetix.common.zennefen.utils.BigDataUtil

private const val FROM = "FROM"
/**
 * Hosts one SearchResultFragment inside frame_root and reports page start and stop events on
 * resume and pause.
 */
class SearchFragment : BaseGlobeFragment<FragmentSearchBinding,SetUpModel>() {
    override fun getViewBinding(): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(LayoutInflater.from(activity))
    }

    override fun useLocalData(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(from: String,useLocalData: Boolean) =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    putString(FROM, from)
                    putBoolean(USE_LOCAL_DATA,useLocalData)
                }
            }
    }

    override fun getViewModelClass(): Class<SetUpModel> {
        return SetUpModel::class.java
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(binding.main, true)
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
    }

    override fun setupViews() {
        super.setupViews()
        arguments?.run {
            // A missing argument falls back to an empty string, so the page-start event always
            // gets a non-null source.
            from = getString(FROM)?:""
            setCurrentPage("homePage")
            setFromPage("searchPage")
        }

        // The child is tagged with its simple class name, and that same tag is used to find it on
        // the next line.
        childFragmentManager.beginTransaction().add(R.id.frame_root, SearchResultFragment.newInstance(from),SearchResultFragment::class.java.simpleName).commitNowAllowingStateLoss()
        // The lookup relies on the add just above committing synchronously; with plain commit()
        // the fragment would not be found yet and the cast would throw.
        val child = childFragmentManager.findFragmentByTag(SearchResultFragment::class.java.simpleName) as SearchResultFragment
        // Submits a fixed initial key so the page opens with results instead of the empty state.
        child.submit("Desi")

    }

    private var from = ""

    override fun setListener() {
        super.setListener()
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
}
