// Stand-in for SwipeBackHelper (com.jude.swipbackhelper.SwipeBackPage): the activity's content is moved into a frame
// that follows a rightward drag begun near the left edge and closes the activity when let go past the close percent.
// Sensitivity, scrim colour and linked movement of the activity below are not done here.
package com.jude.swipbackhelper

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeBackPage(private val activity: Activity) {
    private var enable = false
    private var edgePercent = 0.1f
    private var closePercent = 0.3f
    private var disallowIntercept = false
    private val listeners = mutableListOf<SwipeListener>()
    private val layout by lazy {
        object : FrameLayout(activity) {
            private val slop = ViewConfiguration.get(activity).scaledTouchSlop
            private var downX = 0f
            private var downY = 0f
            private var dragging = false
            private val content get() = getChildAt(0)

            override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
                if (!enable) return false
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> { downX = ev.x; downY = ev.y; dragging = false }
                    MotionEvent.ACTION_MOVE -> if (!disallowIntercept && startsDrag(ev)) return true
                }
                return false
            }

            private fun startsDrag(ev: MotionEvent): Boolean {
                dragging = dragging || downX < width * edgePercent && ev.x - downX > slop && abs(ev.x - downX) > abs(ev.y - downY)
                if (dragging) listeners.forEach { it.onEdgeTouch() }
                return dragging
            }

            override fun onTouchEvent(ev: MotionEvent): Boolean {
                if (!enable) return false
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> { downX = ev.x; downY = ev.y; dragging = false; return downX < width * edgePercent }
                    MotionEvent.ACTION_MOVE -> if (dragging || startsDrag(ev)) {
                        val dx = (ev.x - downX).coerceAtLeast(0f)
                        content.translationX = dx
                        listeners.forEach { it.onScroll(dx / width, dx.toInt()) }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                        dragging = false
                        if (content.translationX > width * closePercent) {
                            listeners.forEach { it.onScrollToClose() }
                            content.animate().translationX(width.toFloat()).withEndAction { activity.finish() }.start()
                        } else content.animate().translationX(0f).start()
                    }
                }
                return true
            }
        }.also {
            val decor = activity.window.decorView as ViewGroup
            val content = decor.getChildAt(0)
            decor.removeView(content)
            it.addView(content)
            decor.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun setSwipeBackEnable(enable: Boolean) = apply { this.enable = enable; if (enable) layout }
    fun setSwipeEdgePercent(percent: Float) = apply { edgePercent = percent }
    fun setSwipeSensitivity(sensitivity: Float) = this
    fun setScrimColor(color: Int) = this
    fun setClosePercent(percent: Float) = apply { closePercent = percent }
    fun setSwipeRelateEnable(enable: Boolean) = this

    /** True: children's touches are not taken; only touches they leave unhandled start a swipe. */
    fun setDisallowInterceptTouchEvent(disallow: Boolean) = apply { disallowIntercept = disallow }
    fun addListener(listener: SwipeListener) = apply { listeners += listener }
}
