/*
 * Shows three child pages in a ViewPager linked to a tab strip: two fixed HistoryFragment pages,
 * plus a middle page chosen by enableShortVideoModule. A page-change listener restyles every tab
 * each time a page is selected. The pager opens on the third page, and the activity's status bar
 * is switched to dark mode on resume.
 */
package com.example.sadas.ui.discover

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.example.sadas.R
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentBingeWatchBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.ui.collect.CollectFragment
import com.example.sadas.ui.history.HistoryFragment
import com.example.sadas.view.SadaTextView

class BingeWatchFragment : BaseVmFragment<BaseViewModel, FragmentBingeWatchBinding>() {

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBingeWatchBinding {
        return FragmentBingeWatchBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int = R.layout.fragment_binge_watch

    override fun initView() {
        // With three pages, a limit of 3 keeps every page alive while the user swipes between
        // them.
        binding.vpDiscoverContent.offscreenPageLimit = 3
        binding.vpDiscoverContent.adapter = BaseFragmentPagerAdapter(
            childFragmentManager,
            listOf(
                HistoryFragment.newInstance(4),
                if (enableShortVideoModule) {
                    CollectFragment.newInstance()
                } else {
                    HistoryFragment.newInstance(1)
                },
                HistoryFragment.newInstance(2)
            ),
            listOf(
                getStringCompat(context, R.string.already_buy_text),
                getStringCompat(context, R.string.already_collect_text),
                getStringCompat(context, R.string.history_text)
            )
        )
        // The adapter has to be set first so the tab strip can read the page titles and count.
        binding.stlDiscoverTab.setViewPager(binding.vpDiscoverContent)
    }

    override fun initListener() {
        binding.vpDiscoverContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The first matching state wins, so the selected entry must come before the empty
                // array, which matches any state. As a result the selected tab gets dark and every
                // other tab gets medium.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )
                val dark = getColorCompat(context, R.color.text_color_five)
                val medium = getColorCompat(context, R.color.text_color_thirteen)
                val indicatorColor = getColorCompat(context, R.color.bg_color_seven)
                val colors = intArrayOf(dark, medium)
                val colorStateList = ColorStateList(states, colors)
                // The count of 3 must match the number of pages. Tabs 0 to 2 each get the colour
                // list, and their size is 16 if selected or 14 otherwise.
                repeat(3) {
                    val textView = binding.stlDiscoverTab.getTabAt(it).findViewById<SadaTextView>(R.id.tvTab)
                    textView.setTextColor(colorStateList)
                    textView.textSize = if (textView.isSelected) 16F else 14F
                }
                binding.stlDiscoverTab.setSelectedIndicatorColors(indicatorColor)
            }
        })
        // The listener is added before this jump, so a move from page 0 to page 2 triggers
        // onPageSelected and the tabs are styled from the start.
        binding.vpDiscoverContent.setCurrentItem(2, false)
    }

    override fun onResume() {
        super.onResume()
        (context as? BaseVmActivity<*, *>)?.changeStatusBarDarkMode(true)
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        fun newInstance(): BingeWatchFragment {
            return BingeWatchFragment()
        }
    }
}
