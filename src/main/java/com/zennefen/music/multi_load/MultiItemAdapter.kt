/*
 * Multi-type list adapter built on BaseProviderMultiAdapter: each passed provider is registered at
 * construction, and getItemType chooses a row's provider from the entity's itemType. When
 * needLoadMore is true, load-more starts 5 items before the end with a ZennefenLoadMoreView footer
 * and forwards the request to onLoadMoreListener.
 */
package com.zennefen.music.multi_load

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider

open class MultiItemAdapter(needLoadMore:Boolean,
                            providers: List<ZennefenBindingProvider<out ViewBinding, out MultiItemEntity>>) :
    BaseProviderMultiAdapter<MultiItemEntity>(mutableListOf()), LoadMoreModule {
    init {
        providers.forEach { provider ->
            addItemProvider(provider as BaseItemProvider<MultiItemEntity>)
        }
        if(needLoadMore){
            loadMoreModule.preLoadNumber=5
            loadMoreModule.loadMoreView = ZennefenLoadMoreView()
            // onLoadMoreListener is read only when load-more fires, so it can be assigned after
            // construction; while it is null the request is dropped.
            loadMoreModule.setOnLoadMoreListener {
                onLoadMoreListener?.invoke()
            }
        }
    }

    var onLoadMoreListener : (() -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(LoadDecoration())
        recyclerView.itemAnimator = null
    }

    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return data[position].itemType
    }
}
