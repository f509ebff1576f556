// Stand-in for BRV (com.drake.brv) PageRefreshLayout: the served SmartRefreshLayout with a page index; page 1 replaces
// the adapter's models, later pages are appended.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    var index = 1

    fun onLoadMore(block: PageRefreshLayout.() -> Unit) = apply { setOnLoadMoreListener { block() } }

    /**
     * Unlike the library, this doesn't finish the refresh or load-more.
     */
    fun addData(data: List<Any?>?, adapter: BindingAdapter) {
        if (index == 1) adapter.models = data else adapter.addModels(data)
        index++
    }
}
