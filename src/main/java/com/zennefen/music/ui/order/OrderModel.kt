/*
 * Loads the order list in pages through the shared API client and publishes it to observers.
 * getOrderList restarts at the first page and fills homeListLiveData, then getMoreData fetches
 * later pages into moreLiveData. Both share the page counter and report through loadMoreCondition
 * whether more pages exist.
 */
package com.zennefen.music.ui.order

import androidx.lifecycle.MutableLiveData
import com.zennefen.music.multi_load.LoadMoreCondition
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.domain.OrderEntity
import com.lanbetix.common.zennefen.domain.OrderItemData
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.net.RetrofitClient

class OrderModel : BaseViewModel() {

    /**
     * Holds the next page to request: getOrderList leaves it at 2, and getMoreData advances it
     * only after success, so a failed load-more retries the same page.
     */
    private var page = 1
    private var limit = 10

    val homeListLiveData = MutableLiveData<List<OrderItemData>>()
    val moreLiveData = MutableLiveData<List<OrderItemData>>()
    val loadMoreCondition = MutableLiveData<LoadMoreCondition>()
    val refreshCondition = MutableLiveData<Boolean>()

    /**
     * With isRefresh true, completion is signalled by setting refreshCondition to false, and
     * loadingState is left alone.
     */
    fun getOrderList(isRefresh: Boolean) {
        executeTask({
            if (!isRefresh) {
                loadingState.value = LoadStatus.LOADING
            }
            page = 1
            val result = RetrofitClient.getApiGather.queryOrderList(page, limit).apiData()
            page++
            val data = result?.records
            if (data != null) {
                // An empty page leaves homeListLiveData unchanged, so observers keep the list they
                // last received.
                if (data.isNotEmpty()) {
                    homeListLiveData.value = data
                }
                // A short page means nothing follows: with limit 10, seven records give EndGone
                // and ten give Complete.
                loadMoreCondition.value =
                    if (data.size < limit) LoadMoreCondition.EndGone else LoadMoreCondition.Complete
                if (data.isEmpty()) {
                    if (isRefresh) {
                        refreshCondition.value = false
                    } else {
                        loadingState.value = LoadStatus.LOADING_NO_DATA
                    }
                } else {
                    if (isRefresh) {
                        refreshCondition.value = false
                    } else {
                        loadingState.value = LoadStatus.LOADING_SUCCESS
                    }
                }
            } else {
                // Null records count as no data and also end paging.
                if (isRefresh) {
                    refreshCondition.value = false
                } else {
                    loadingState.value = LoadStatus.LOADING_NO_DATA
                }
                loadMoreCondition.value = LoadMoreCondition.EndGone
            }
        }, { err ->
            if (isRefresh) {
                refreshCondition.value = false
            } else {
                loadingState.value = LoadStatus.LOADING_ERROR
            }
            loadMoreCondition.value = LoadMoreCondition.Fail
        })
    }

    fun getMoreData() {
        executeTask({
            val result = RetrofitClient.getApiGather.queryOrderList(page, limit).apiData()
            // Null records become an empty page, which gives EndGone below because 0 is under the
            // limit.
            val data = result?.records ?: emptyList()
            if (data.isNotEmpty()) {
                moreLiveData.value = data
            }
            loadMoreCondition.value =
                if (data.size < limit || data.isEmpty()) LoadMoreCondition.EndGone else LoadMoreCondition.Complete
            page++

        }, { err ->
            loadMoreCondition.value = LoadMoreCondition.Fail
        })
    }

}
