// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout): a NestedScrollView
// whose children are stacked vertically in one inner column and scroll as one. No child is sticky here (stickiness
// comes from XML attributes the layouts don't use), so the sticky listener is never called.
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView

class ConsecutiveScrollerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {
    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var scrollListener: OnScrollChangeListener? = null

    init {
        super.addView(content, -1, generateDefaultLayoutParams())
    }

    override fun addView(child: View) = addView(child, -1)
    override fun addView(child: View, index: Int) = addView(child, index, generateDefaultLayoutParams())
    override fun addView(child: View, params: ViewGroup.LayoutParams) = addView(child, -1, params)
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) =
        if (child === content) super.addView(child, index, params)
        else content.addView(child, index, LayoutParams(params as? MarginLayoutParams ?: MarginLayoutParams(params)))

    fun setOnVerticalScrollChangeListener(listener: OnScrollChangeListener) { scrollListener = listener }
    fun setOnStickyChangeListener(listener: OnStickyChangeListener) {}
    fun setStickyOffset(offset: Int) {}

    fun scrollToChildWithOffset(view: View, offset: Int) = scrollTo(0, topOf(view) - offset)
    fun smoothScrollToChild(view: View) = smoothScrollTo(0, topOf(view))
    fun smoothScrollToChildWithOffset(view: View, offset: Int) = smoothScrollTo(0, topOf(view) - offset)

    private fun topOf(view: View): Int {
        var top = 0
        var v: View? = view
        while (v != null && v !== content) { top += v.top; v = v.parent as? View }
        return top
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The scroll state is always 0 here, where the library reports the current state.
        scrollListener?.onScrollChange(this, t, oldt, 0)
    }

    class LayoutParams(source: MarginLayoutParams) : LinearLayout.LayoutParams(source)

    fun interface OnScrollChangeListener {
        fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int)
    }

    fun interface OnStickyChangeListener {
        fun onStickyChange(oldStickyView: View?, newStickyView: View?)
    }
}
