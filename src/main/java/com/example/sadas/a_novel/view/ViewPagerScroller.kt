/*
 * A Scroller that runs every ViewPager page change over one fixed duration, put in place by
 * replacing the pager's private mScroller field.
 */
package com.example.sadas.a_novel.view

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * 放慢ViewPager切换页面的滑动速度(替换其mScroller)
 */
class ViewPagerScroller(context: Context?, private val duration: Int = 600) : Scroller(context, DecelerateInterpolator()) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The duration that ViewPager computes is dropped in favour of the constructor's, 600 ms
        // by default.
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    fun initViewPagerScroll(viewPager: ViewPager) {
        // A failed field lookup or set is swallowed, and the pager keeps its own scroller.
        runCatching {
            ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.set(viewPager, this)
        }
    }
}
