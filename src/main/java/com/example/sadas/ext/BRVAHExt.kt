/*
 * Adds two extension functions that turn a LoadMoreStatus value into the matching call on a quick
 * adapter's loadMoreModule, so callers can drive load-more state from one enum. The two functions
 * differ only in how they handle End.
 */
package com.example.sadas.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setLoadMoreStatus(loadMoreStatus: LoadMoreStatus) {
    // Every branch goes through loadMoreModule, and a status that matches no branch changes
    // nothing.
    when (loadMoreStatus) {
        LoadMoreStatus.Complete -> {
            loadMoreModule.loadMoreComplete()
        } // 加载完成
        LoadMoreStatus.Fail -> {
            loadMoreModule.loadMoreFail()
        } // 加载失败
        LoadMoreStatus.End -> {
            loadMoreModule.loadMoreEnd()
        } // 加载结束
        LoadMoreStatus.Loading -> {
            loadMoreModule.loadMoreToLoading()
        } // 加载中
        else -> {
        }
    }
}

/**
 * Same mapping as setLoadMoreStatus, except that End calls loadMoreEnd(true) instead of the
 * no-argument form.
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setLoadMoreStatus2(loadMoreStatus: LoadMoreStatus) {
    when (loadMoreStatus) {
        LoadMoreStatus.Complete -> {
            loadMoreModule.loadMoreComplete()
        } // 加载完成
        LoadMoreStatus.Fail -> {
            loadMoreModule.loadMoreFail()
        } // 加载失败
        LoadMoreStatus.End -> {
            loadMoreModule.loadMoreEnd(true)
        } // 加载结束
        LoadMoreStatus.Loading -> {
            loadMoreModule.loadMoreToLoading()
        } // 加载中
        else -> {
        }
    }
}
