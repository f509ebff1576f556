/*
 * Hides the load-more footer when the list does not fill the screen. While offsets are measured
 * and the end view is showing, the footer is made invisible with no padding. A check posted to run
 * after layout shows it again only if its bottom reaches the RecyclerView's height.
 */
package com.example.sadas.brvah.decoration

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.example.sadas.R
import com.example.sadas.view.LoadMoreViewRootWrapper

/**
 * 加载更多VIew，当内容不满一屏时，不显示加载更多VIew
 */
class LoadMoreViewGoneWhenNotFullPageDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (view is LoadMoreViewRootWrapper) {
            // 是加载更多view
            val llLoadMoreEndView = view.findViewById<View>(R.id.llLoadMoreEndVew)
            if (llLoadMoreEndView != null && llLoadMoreEndView.isVisible) {
                // 先隐藏这个view占的位置和隐藏，然后等着布局全部属性布局完成之后，通过判断是否出边界来设置是否隐藏
                view.visibility = View.INVISIBLE
                view.setPadding(0, 0, 0, 0)
                view.post {
                    // For example, with the parent 1000 px tall, a footer bottom of 800 gives 200
                    // > 0, so it stays invisible; a bottom of 1000 gives 0, so it shows.
                    if (parent.height - view.bottom > 0) {
                        // 没有出边界
                        view.visibility = View.INVISIBLE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
