/*
 * Provides a pull-to-refresh header for the SmartRefreshLayout library that shows an inflated
 * layout and otherwise gives the layout fixed answers. The refresh layout drives it through the
 * RefreshHeader callbacks: it asks for the view and spinner style, reports drag progress through
 * onMoving, switches states through onStateChanged and calls onFinish when a refresh ends. No
 * callback keeps any state, so the header looks the same while it is pulled and while it is
 * refreshing.
 */
package com.zennefen.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zennefen.music.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CustomRefreshHeader(
    context: Context
) : FrameLayout(context), RefreshHeader {

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_music_refresh_header, this, true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context) {
        LayoutInflater.from(context).inflate(
            R.layout.layout_music_refresh_header, this, true
        )
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRefreshHeader)
        ta.recycle()
    }

    override fun getView() = this

    /**
     * Translate style makes the header slide in with the content as it is pulled, instead of
     * staying fixed behind it.
     */
    override fun getSpinnerStyle() = SpinnerStyle.Translate

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun isSupportHorizontalDrag() = false

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * The returned 500 is the delay in milliseconds that the refresh layout waits after a refresh
     * ends before it collapses the header, whether success is true or false.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 500
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                //功能实现区：下拉开始刷新（没有松开）
            }
            RefreshState.Refreshing -> {
                //功能实现区：刷新中（松开后，在刷新时的动画且触发）
            }
            RefreshState.ReleaseToRefresh -> {
                //功能实现区：释放立即刷新（下拉超过高度之后，在还没有松开手之时触发）
            }
            else -> {}
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }
}
