/*
 * Sets up the adapter the same way as the multi-provider adapter, but every provider is a binding
 * view-holder provider, so rows are built from ViewBinding classes. Providers are registered in
 * list order at construction. Load-more wiring happens only when needLoadMore is true. Attaching
 * adds the footer decoration and clears the item animator.
 */
package com.example.sadas.brvah

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.brvah.decoration.LoadMoreViewGoneWhenNotFullPageDecoration

open class SimpleProviderMultiBindingAdapter(
    needLoadMore: Boolean,
    providers: List<BaseItemBindingViewHolderProvider<out ViewBinding, out MultiItemEntity>>
) : BaseProviderMultiAdapter<MultiItemEntity>(ArrayList()), LoadMoreModule {

    var onLoadMoreListener: (() -> Unit)? = null

    init {
        providers.forEach {
            @Suppress("UNCHECKED_CAST")
            addItemProvider(it as BaseItemBindingViewHolderProvider<ViewBinding, MultiItemEntity>)
        }
        if (needLoadMore) {
            // A preLoadNumber of 1 sets how close to the end of the list binding must get before
            // the load-more listener fires.
            loadMoreModule.preLoadNumber = 1
            loadMoreModule.loadMoreView = CommonLoadMoreView()
            loadMoreModule.setOnLoadMoreListener { onLoadMoreListener?.invoke() }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(LoadMoreViewGoneWhenNotFullPageDecoration())
        //禁用默认动画
        recyclerView.itemAnimator = null
    }

    /**
     * Must match the itemType of one of the registered providers.
     */
    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return data[position].itemType
    }
}
