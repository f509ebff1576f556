// Stand-in for SwipeBackHelper (com.jude.swipbackhelper.SwipeListener).
package com.jude.swipbackhelper

interface SwipeListener {
    fun onScroll(percent: Float, px: Int)
    fun onEdgeTouch()
    fun onScrollToClose()
}
