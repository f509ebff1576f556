/*
 * Base adapter for a single item type that can turn on paging: the load-more module asks for more
 * when five items remain and shows ZennefenLoadMoreView.
 */
package com.zennefen.music.multi_load

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 单个item的适配器
 */
abstract class SingleItemAdapter<VB : ViewBinding, E>(
    data: List<E> = mutableListOf(),
    needLoadMore: Boolean = true
) : ZennefenBindingAdapter<VB, E>(data), LoadMoreModule {

    init {
        if (needLoadMore) {
            loadMoreModule.apply {
                preLoadNumber = 5
                loadMoreView = ZennefenLoadMoreView()
                // onLoadMoreListener is read when loading starts, so a listener set after
                // construction still works; while it is null, nothing happens.
                setOnLoadMoreListener {
                    onLoadMoreListener?.invoke()
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(LoadDecoration())
        recyclerView.itemAnimator = null
    }

    var onLoadMoreListener: (() -> Unit)? = null
}
