/*
 * A NestedScrollView that reports scrolling and scroll-stop to one optional listener. Each scroll
 * callback rearms a 500 ms delayed message, so onScrollStop fires only after scrolling has paused
 * that long. onScrolling is reported only for moves of 100 px or more from the last recorded
 * position.
 */
package com.example.sadas.a_novel.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 自定义NestedScrollView, 能够监听到滚动的实时状态.
 * 滑动幅度较小时只重新计时滚动停止事件
 */
class ObservableScrollView : NestedScrollView {


    private var onScrollStatusListener: OnScrollStatusListener? = null
    private var oldt: Int = 0
    /**
     * Message code 1 is the stop signal; it runs on the main looper, and a null listener makes it
     * a no-op.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                onScrollStatusListener?.onScrollStop()
            }
        }
    }


    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    interface OnScrollStatusListener {
        /**
         * 正在滚动
         */
        fun onScrolling()

        /**
         * 滚动停止
         */
        fun onScrollStop()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Example: with 0 stored, an incoming oldt of 40 gives 40 < 100, so there is no
        // onScrolling and the stored value stays 0; a later oldt of 130 passes.
        if (abs(this.oldt - oldt) < 100) {
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(1, 500)
            return
        }
        this.oldt = oldt
        onScrollStatusListener?.let {
            it.onScrolling()
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(1, 500)
        }
    }

    fun setOnScrollStatusListener(onScrollStatusListener: OnScrollStatusListener?) {
        this.onScrollStatusListener = onScrollStatusListener
    }


    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Drops any pending stop message, so onScrollStop is not delivered after detaching;
     * onViewRemoved does the same.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
    }

}
