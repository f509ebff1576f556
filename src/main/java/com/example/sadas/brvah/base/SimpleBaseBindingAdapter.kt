/*
 * Single-type binding adapter with the load-more module switched on. The constructor sets the
 * module's flags and view, and routes its callback to onLoadMoreListener. Attaching to a
 * RecyclerView adds a decoration and turns off the item animator.
 */
package com.example.sadas.brvah.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.example.sadas.brvah.CommonLoadMoreView
import com.example.sadas.brvah.decoration.LoadMoreViewGoneWhenNotFullPageDecoration
import com.example.sadas.utils.LogHelper

/**
 * 文    件：单条目Adapter的基类,增加了加载更多的功能
 */
abstract class SimpleBaseBindingAdapter<VB : ViewBinding, E>(
    isEnableLoadMore: Boolean = true,
    isAutoLoadMore: Boolean = true,
    loadMoreView: BaseLoadMoreView = CommonLoadMoreView(),
    data: MutableList<out E> = mutableListOf()
) : BaseBindingAdapter<VB, E>(data), LoadMoreModule {

    /**
     * Read only when load-more fires, so it can be assigned after construction. While it is null,
     * a load-more trigger only logs.
     */
    var onLoadMoreListener: (() -> Unit)? = null


    /**
     * Kotlin runs this block after BaseBindingAdapter's constructor, so the adapter's data is
     * already in place when load-more is configured.
     */
    init {
        this.loadMoreModule.isEnableLoadMore = isEnableLoadMore
        this.loadMoreModule.isAutoLoadMore = isAutoLoadMore
        this.loadMoreModule.loadMoreView= loadMoreView
        this.loadMoreModule.setOnLoadMoreListener {
            LogHelper.e("------setOnLoadMoreListener")
            onLoadMoreListener?.invoke()
        }
    }


    /**
     * Both settings belong to the RecyclerView rather than to single items, so they are applied
     * here on attach and not in convertPlus.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(LoadMoreViewGoneWhenNotFullPageDecoration())
        //关闭默认的条目动画
        recyclerView.itemAnimator = null
    }

}
