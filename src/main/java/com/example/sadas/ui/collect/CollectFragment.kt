/*
 * Shows the collection shelves under a tab strip: a ViewPager of novel and audio shelves, or the
 * audio shelf alone when enableShortVideoModule is off, with matching titles, bound to
 * stlDiscoverTab. initView builds pages and titles in the same order, binds the strip to the pager
 * and hides the header when there is at most one page. initListener restyles the tabs on each page
 * change, then jumps to the second page. Inside CollectActivity the history link and background
 * are hidden, and each resume asks the host for dark status bar icons.
 */
package com.example.sadas.ui.collect

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.viewpager.widget.ViewPager
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayShelfFragment
import com.example.sadas.a_novel.ui.NovelShelfFragment
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentNovelBookAndSoundBookHistoryBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.ui.history.HistoryActivity
import com.example.sadas.view.SadaTextView

class CollectFragment : BaseVmFragment<BaseViewModel, FragmentNovelBookAndSoundBookHistoryBinding>() {

    override fun layoutRes() = R.layout.fragment_novel_book_and_sound_book_history

    override fun viewModelClass() = BaseViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?)  = FragmentNovelBookAndSoundBookHistoryBinding.inflate(inflater, container,false)

    companion object {
        fun newInstance() = CollectFragment()
    }

    override fun initView() {
        // Inside CollectActivity the history shortcut and background image are hidden but keep
        // their space, because isInvisible does not collapse the layout.
        if (activity is CollectActivity) {
            binding.tvCollectHistory.isInvisible = true
            binding.imgBg.isInvisible=true
        }
        binding.vpCollectContent.offscreenPageLimit = 2
        // Fragments and titles are passed in matching order: flag on gives (book_text,
        // sound_book_text), flag off gives only sound_book_text.
        binding.vpCollectContent.adapter = BaseFragmentPagerAdapter(
            childFragmentManager,
            if (enableShortVideoModule) {
                listOf(
                    NovelShelfFragment.newInstance("insideMode"),
                    PlayShelfFragment.newInstance("insideMode")
                )
            } else {
                listOf(PlayShelfFragment.newInstance("insideMode"))
            },
            if (enableShortVideoModule) {
                listOf(
                    context.getStringCompat(R.string.book_text),
                    context.getStringCompat(R.string.sound_book_text)
                )
            } else {
                listOf(context.getStringCompat(R.string.sound_book_text))
            }
        )
        binding.stlDiscoverTab.setViewPager(binding.vpCollectContent)
        // Elvis binds tighter than <=, so this compares the page count (0 if there is no adapter)
        // with 1; with the flag off the count is 1 and the tab header is hidden.
        if (binding.vpCollectContent.adapter?.count ?: 0 <= 1) {
            binding.titleDiscoverContainer.isInvisible = true
        }
    }

    override fun initListener() {
        binding.tvCollectHistory.singleClick {
            HistoryActivity.startActivity(context)
        }

        binding.vpCollectContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A selected tab matches the first state and takes text_color_five; every other
                // tab falls through to the empty state set and takes text_color_thirteen.
                val colorStates = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
                val colors = intArrayOf(
                    context.getColorCompat(R.color.text_color_five),
                    context.getColorCompat(R.color.text_color_thirteen)
                )
                val colorStateList = ColorStateList(colorStates, colors)
                val indicatorColor = context.getColorCompat(R.color.bg_color_seven)

                (0 until 2).forEach { index ->
                    val tabText = binding.stlDiscoverTab.getTabAt(index)
                        .findViewById<SadaTextView>(R.id.tvTab)
                    tabText.setTextColor(colorStateList)
                    // The size follows each tab's selected flag: 16sp for the selected tab, 14sp
                    // for the rest.
                    tabText.textSize = if (tabText.isSelected) 16f else 14f

                }
                binding.stlDiscoverTab.setSelectedIndicatorColors(indicatorColor)
            }
        })
        // The listener is registered first, so this non-animated jump to index 1 opens the audio
        // shelf and runs the styling above when two pages exist; with one page ViewPager clamps
        // the index to 0.
        binding.vpCollectContent.setCurrentItem(1, false)
    }

    /**
     * This runs on every resume rather than once, so returning to this fragment restores dark
     * status bar icons; an as? cast skips hosts that are not a BaseVmActivity.
     */
    override fun onResume() {
        super.onResume()
        (context as? BaseVmActivity<*, *>)?.changeStatusBarDarkMode(true)
    }
}
