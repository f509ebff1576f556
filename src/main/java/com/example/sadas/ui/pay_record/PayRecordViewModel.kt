/*
 * Fetches purchase records page by page through RetrofitClient and maps each record with mapper.
 * The first page and later pages go to separate LiveData, so the activity can replace or append
 * rows. currentPageIndex is the state shared by both fetches: a first-page load resets it, and
 * each non-empty later page advances it. loadContentStatus drives the whole-page state and
 * loadMoreStatus the list footer. A 401 on either path switches the page to not-login.
 */
package com.example.sadas.ui.pay_record

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.api.ApiException
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.PayRecordInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper

class PayRecordViewModel : BaseViewModel() {

    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    /**
     * Last page that loaded with rows; load-more asks for this plus one. It is not advanced on
     * empty or failed fetches, so a retry requests the same page.
     */
    private var currentPageIndex = 1

    val payRecordFirstPageData = MutableLiveData<MutableList<PayRecordInfo>>()

    val payRecordMorePageData = MutableLiveData<MutableList<PayRecordInfo>>()

    /**
     * Sent as the page size and used as the divisor in the end-of-list checks.
     */
    val pageSize: Int = 10

    fun fetchPayRecordFirstPageData() {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch(
            {
                // 请求第一页购买记录列表数据
                val payRecordsPageData = RetrofitClient.API_SERVICE.getUserPayRecordList(1, pageSize).apiData()
                // A null records field is treated as an empty page.
                val payRecordList = payRecordsPageData.records?.map { it.mapper() } ?: emptyList()
                if (payRecordList.isEmpty()) {
                    // 请求成功，但列表为空，将加载状态设置为列表数据为空
                    loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME
                    return@launch
                }
                // 请求成功后数据不为空，将列表数据保存
                payRecordFirstPageData.value = payRecordList.toMutableList()
                // 将加载状态设置为加载成功
                loadContentStatus.value = LoadContentStatus.SUCCESS
                // Reset so that, after a refresh, load-more starts again at page 2.
                currentPageIndex = 1
                // 判断是否需要继续加载更多
                loadMoreStatus.value = if ((payRecordsPageData.total?:0) / pageSize == 0) {
                    LoadMoreStatus.End
                } else {
                    LoadMoreStatus.Complete
                }
            },
            {
                // 请求失败，401 时设置为未登录，否则将加载状态设置为加载失败
                if (it is ApiException&&it.code == 401){
                    loadContentStatus.value = LoadContentStatus.NOT_LOGIN
                }else{
                    loadContentStatus.value = LoadContentStatus.ERROR
                }
            },
            showErrorToast = false
        )
    }

    /**
     * 请求购买记录列表加载更多数据
     */
    fun fetchPayRecordMorePageData() {
        // Leaves loadContentStatus alone, so loaded rows stay visible while only the footer shows
        // progress.
        launch(
            {
                // 请求当前页的下一页数据
                val page = currentPageIndex + 1
                val payRecordsPageData = RetrofitClient.API_SERVICE.getUserPayRecordList(page, pageSize).apiData()
                val payRecordList = payRecordsPageData.records?.map { it.mapper() } ?: emptyList()
                if (payRecordList.isEmpty()) {
                    // 请求成功，但列表为空，设置加载更多状态为加载到底了
                    loadMoreStatus.value = LoadMoreStatus.End
                    return@launch
                }
                // 请求成功，设置列表数据
                payRecordMorePageData.value = payRecordList.toMutableList()
                currentPageIndex = page
                // 判断是否需要继续加载更多
                loadMoreStatus.value = if ((payRecordsPageData.total?:0) / pageSize == page - 1) {
                    LoadMoreStatus.End
                } else {
                    LoadMoreStatus.Complete
                }
            },
            {
                // 请求失败，401 时设置为未登录，否则设置加载更多状态为加载失败
                if (it is ApiException&&it.code == 401){
                    loadContentStatus.value = LoadContentStatus.NOT_LOGIN
                }else{
                    // Only the footer is marked failed; rows and currentPageIndex are kept.
                    loadMoreStatus.value = LoadMoreStatus.Fail
                }

            },
            showErrorToast = false
        )
    }



}
