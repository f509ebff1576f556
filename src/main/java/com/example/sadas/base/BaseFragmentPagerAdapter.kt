/*
 * Feeds a fixed list of fragments, with optional titles, to a view pager, keeping only the current
 * page resumed.
 */
package com.example.sadas.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class BaseFragmentPagerAdapter(
    fm: FragmentManager, internal val fragments: List<Fragment>, private val titles: List<CharSequence>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    init {
        // Titles must match fragments one to one, so getPageTitle can index both lists by the same
        // position.
        if (titles != null && titles.size != fragments.size) {
            throw IllegalArgumentException("Fragments and titles list size must match!")
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Without a titles list, every page title is null.
        return titles?.get(position)
    }

    /**
     * 以 Fragment 的 hashCode 作为 id，替换列表中的 Fragment 后页面会重新创建
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
}
