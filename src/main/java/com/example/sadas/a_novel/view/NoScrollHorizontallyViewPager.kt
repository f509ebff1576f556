/*
 * Overrides only the canScrollHorizontally query, answering false for both directions, so any code
 * asking whether this pager can scroll sideways is told it cannot.
 */
package com.example.sadas.a_novel.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * 不允许水平滚动的 ViewPager
 */
class NoScrollHorizontallyViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }
}
