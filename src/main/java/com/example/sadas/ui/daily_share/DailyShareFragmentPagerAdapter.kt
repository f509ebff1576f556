/*
 * Gives each DailyShareItemInfo its own DailyShareItemFragment page. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page is resumed. getPageWidth returns
 * 1f, so each page fills the pager's full width.
 */
package com.example.sadas.ui.daily_share

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.sadas.entity.DailyShareItemInfo

class DailyShareFragmentPagerAdapter(
    fm: FragmentManager,
    private val dailyShareItemList: List<DailyShareItemInfo>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return dailyShareItemList.size
    }

    override fun getItem(position: Int): Fragment {
        return DailyShareItemFragment.newInstance(dailyShareItemList[position])
    }

    override fun getPageWidth(position: Int): Float {
        return 1f
    }
}
