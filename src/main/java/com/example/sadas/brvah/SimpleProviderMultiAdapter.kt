/*
 * Multi-type adapter whose rows are drawn by item providers, each chosen by an entity's itemType.
 * The constructor registers every provider. Only when needLoadMore is true does it configure the
 * footer, the preload distance and the listener. Attaching to a RecyclerView adds the footer
 * decoration and disables item animations.
 */
package com.example.sadas.brvah

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.example.sadas.brvah.decoration.LoadMoreViewGoneWhenNotFullPageDecoration

open class SimpleProviderMultiAdapter(
    needLoadMore: Boolean,
    providers: List<BaseItemProvider<out MultiItemEntity>>
) : BaseProviderMultiAdapter<MultiItemEntity>(ArrayList()), LoadMoreModule {

    var onLoadMoreListener: (() -> Unit)? = null

    init {
        // The cast only changes the generic type, so each provider must receive entities of the
        // type it binds, or binding fails with a cast error.
        providers.forEach {
            @Suppress("UNCHECKED_CAST")
            addItemProvider(it as BaseItemProvider<MultiItemEntity>)
        }

        if (needLoadMore) {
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
     * The result must equal the itemType of a registered provider.
     */
    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return data[position].itemType
    }
}
