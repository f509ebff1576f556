/*
 * Maps each LoadMoreCondition onto the matching call on a BaseQuickAdapter's loadMoreModule, so
 * callers report load state with one enum value.
 */
package com.zennefen.music.multi_load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setLoadCondition(loadMoreStatus: LoadMoreCondition){
    when (loadMoreStatus) {
        LoadMoreCondition.Complete -> loadMoreModule.loadMoreComplete()
        LoadMoreCondition.Fail -> loadMoreModule.loadMoreFail()
        LoadMoreCondition.End -> loadMoreModule.loadMoreEnd()
        // Passing true to loadMoreEnd hides the end layout.
        LoadMoreCondition.EndGone -> loadMoreModule.loadMoreEnd(true)
        LoadMoreCondition.Loading -> loadMoreModule.loadMoreToLoading()
    }
}
