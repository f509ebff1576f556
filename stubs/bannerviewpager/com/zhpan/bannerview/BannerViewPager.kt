// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a ViewPager2 over the adapter's pages with a
// slider indicator below them. Pages don't loop or turn by themselves here.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private var normalWidth = dp(4)
    private var checkedWidth = dp(4)
    private var gap = dp(4)
    private val indicator = object : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        override fun onDraw(canvas: Canvas) {
            val count = adapter?.itemCount ?: 0
            if (count < 2) return
            val h = height.toFloat()
            var x = (width - (count - 1) * (normalWidth + gap) - checkedWidth) / 2f
            for (i in 0 until count) {
                val w = if (i == pager.currentItem) checkedWidth else normalWidth
                paint.color = if (i == pager.currentItem) 0xffffffff.toInt() else 0x80ffffff.toInt()
                canvas.drawRoundRect(x, 0f, x + w, h, h / 2, h / 2, paint)
                x += w + gap
            }
        }
    }

    init {
        addView(pager, LayoutParams(-1, -1))
        addView(indicator, LayoutParams(-1, dp(4), Gravity.BOTTOM).apply { bottomMargin = dp(8) })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = indicator.invalidate()
        })
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { this.adapter = adapter }

    /**
     * Without a prior setAdapter this just leaves the pager with no adapter, while the library's
     * create throws a NullPointerException.
     */
    fun create(data: List<T>?) {
        adapter?.data = data ?: emptyList()
        pager.adapter = adapter
        indicator.invalidate()
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = apply { pager.registerOnPageChangeCallback(callback) }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) = apply { pager.setPageTransformer(transformer) }

    /** Shows this much of the neighbouring pages on each side. */
    fun setRevealWidth(width: Int) = apply {
        (pager.getChildAt(0) as RecyclerView).apply { setPadding(width, 0, width, 0); clipToPadding = false }
    }

    fun setIndicatorSliderWidth(normal: Int, checked: Int) = apply { normalWidth = normal; checkedWidth = checked }

    fun setIndicatorSliderGap(gap: Int) = apply { this.gap = gap }
}
