/*
 * Base adapter for single-layout lists that sets up the load-more module at construction. The init
 * block copies the constructor flags and footer into loadMoreModule and routes each load-more
 * trigger to onLoadMoreListener. Attaching to a RecyclerView adds the footer-related decoration
 * and turns off item animations.
 */
package com.example.sadas.brvah

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.brvah.decoration.LoadMoreViewGoneWhenNotFullPageDecoration
import com.example.sadas.utils.LogHelper

/**
 * @Desc 统一处理：
 *      1.加载更多，
 *      2.简单baseAdapter
 */
abstract class SimpleBaseQuickAdapter<T, VH : BaseViewHolder>(
    layoutResId: Int,
    isEnableLoadMore: Boolean = true,
    isAutoLoadMore: Boolean = true,
    loadMoreView: BaseLoadMoreView = CommonLoadMoreView(),
    data: MutableList<T>?
) : BaseQuickAdapter<T, VH>(layoutResId, data), LoadMoreModule {

    private val layoutResId = layoutResId

    /**
     * Read at each trigger, so it can be set after construction; when it is null, a trigger only
     * logs.
     */
    var onLoadMoreListener: (() -> Unit)? = null

    init {
        // By default load more and auto-loading are on and the footer is CommonLoadMoreView,
        // unless the caller passes other values.
        loadMoreModule.isEnableLoadMore = isEnableLoadMore
        loadMoreModule.isAutoLoadMore = isAutoLoadMore
        loadMoreModule.loadMoreView = loadMoreView
        loadMoreModule.setOnLoadMoreListener {
            LogHelper.e("------setOnLoadMoreListener")
            onLoadMoreListener?.invoke()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(LoadMoreViewGoneWhenNotFullPageDecoration())
        //禁用默认动画
        recyclerView.itemAnimator = null
    }

}
