/*
 * Pages through VIP content of one type for a list with pull-to-refresh and load-more. loadMoreFun
 * asks for the page after pageNo and maps the records to entities. It posts them to moreFunList on
 * refresh or to moreFunListMore on load-more. loadMoreStatus drives the list footer, and only a
 * refresh touches loadContentStatus. pageNo is shared between calls, so a refresh resets it before
 * paging starts again.
 */
package com.example.sadas.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.PagingApiData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper
import com.example.sadas.vip.apidata.HomeDataVipContentApiData
import com.example.sadas.vip.entity.HomeDataVipContentEntity

class HotListViewModel : BaseViewModel() {
    val moreFunList = MutableLiveData<MutableList<HomeDataVipContentEntity>>()
    val moreFunListMore = MutableLiveData<MutableList<HomeDataVipContentEntity>>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    /**
     * Count of pages loaded so far; the next request asks for pageNo + 1.
     */
    var pageNo : Int = 0
    var pageSize : Int = 10
    fun loadMoreFun(isRefresh: Boolean = false,type: Int) {
        if(isRefresh){
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            pageNo = 0
        }
        launch({
            val response: PagingApiData<HomeDataVipContentApiData> =
                RetrofitClient.API_SERVICE.homeDataVipContent(type, pageNo + 1, pageSize).apiData()
            val novels: MutableList<HomeDataVipContentEntity> = mutableListOf()
            response.records?.apply {
                for (data in this) {
                    novels.add(data.mapper())
                }
            }
            // Advanced only after a successful response, so a failed load-more retries the same
            // page.
            pageNo += 1
            if (isRefresh) {
                moreFunList.value = novels
            } else {
                moreFunListMore.value = novels
            }
            // Integer division: 7 records / 10 gives 0, so End; a full page of 10 gives 1, so
            // Complete.
            loadMoreStatus.value = if (novels.size / pageSize == 0) {
                LoadMoreStatus.End
            } else {
                LoadMoreStatus.Complete
            }
            if(isRefresh){
                loadContentStatus.value = LoadContentStatus.SUCCESS
            }
        }, {
            // A failed refresh shows the error screen; a failed load-more marks the footer as failed.
            if (isRefresh) {
                loadContentStatus.value = LoadContentStatus.ERROR
            } else {
                loadMoreStatus.value = LoadMoreStatus.Fail
            }
        })
    }

}
