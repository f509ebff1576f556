/*
 * Runs keyword searches for a content type. searchAll fetches a three-item preview, while search
 * pages through full results ten at a time: a first or refreshed page goes to searchResult and
 * later pages go to searchResultMore. pageNo counts the pages already loaded and advances only
 * after a successful fetch. Failures are not shown as content errors; they clear the result or
 * mark load-more as failed.
 */
package com.example.sadas.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.search.bean.SearchRankEntity
import com.example.sadas.utils.mapper

class SearchResultViewModel : BaseViewModel() {

    private var pageNo: Int = 0
    var type: Int = 0
    var searchKey: String = ""
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    val searchAllResult = MutableLiveData<SearchRankEntity?>()
    val searchResult = MutableLiveData<SearchRankEntity?>()
    val searchResultMore = MutableLiveData<SearchRankEntity>()
    private var pageSize = 10
    fun searchAll() {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch({
            searchAllResult.value =
                RetrofitClient.API_SERVICE.getSearchList(type, searchKey, 1, 3).apiData().mapper()
            loadContentStatus.value = LoadContentStatus.SUCCESS

        }, {
            searchAllResult.value = null
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, showErrorToast = false)
    }

    fun search(isRefresh: Boolean = false) {

        if (isRefresh) {
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            pageNo = 0
        }
        launch({
            val res: SearchRankEntity = RetrofitClient.API_SERVICE.getSearchList(type, searchKey, pageNo + 1, pageSize)
                    .apiData().mapper()
            // Incremented only after the request returns, so a failed load-more retries the same
            // page.
            pageNo++

            if (isRefresh) {
                searchResult.value = res
            } else {
                searchResultMore.value = res
            }
            // Type 1 reads albums, 2 reads dramas, and any other value reads novels; only that
            // list decides End versus Complete. For example, 7 items give 7/10 = 0 and End, while
            // 10 items give Complete.
            val data = when (type) {
                1 -> res.albums
                2 -> res.dramas
                else -> res.novels
            }

            // fewer items than a full page means there is nothing more to load
            loadMoreStatus.value = if (data.size / pageSize == 0) {
                LoadMoreStatus.End
            } else {
                LoadMoreStatus.Complete
            }
            if (isRefresh) {
                loadContentStatus.value = LoadContentStatus.SUCCESS
            }
        }, {
            if (isRefresh) {
                searchResult.value = null
                loadContentStatus.value = LoadContentStatus.SUCCESS
            } else {
                loadMoreStatus.value = LoadMoreStatus.Fail
            }
        }, showErrorToast = false)
    }

}
