// Stand-in for FlowLayout (com.wp.flowlayout_lib.FlowLayout): a ViewGroup that puts its children left to right and
// wraps them into a new line when the width is used up.
package com.wp.flowlayout_lib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /** Places the visible children from the top left; returns the height used. */
    private fun place(maxWidth: Int, layout: Boolean): Int {
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > paddingLeft && x + w > maxWidth - paddingRight) { x = paddingLeft; y += lineHeight; lineHeight = 0 }
            if (layout) child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        return y + lineHeight + paddingBottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildrenWithMargins(widthMeasureSpec, heightMeasureSpec)
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec)
        val used = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
            .sumOf { it.measuredWidth + (it.layoutParams as MarginLayoutParams).run { leftMargin + rightMargin } } + paddingLeft + paddingRight
        val w = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) width else minOf(used, width)
        setMeasuredDimension(w, resolveSize(place(w, false), heightMeasureSpec))
    }

    private fun measureChildrenWithMargins(widthSpec: Int, heightSpec: Int) {
        for (i in 0 until childCount) getChildAt(i).takeIf { it.visibility != View.GONE }?.let { measureChildWithMargins(it, widthSpec, 0, heightSpec, 0) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        place(r - l, true)
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)
    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
