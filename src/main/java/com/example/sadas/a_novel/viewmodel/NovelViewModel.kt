/*
 * Loads the logged-in user's novel shelf page by page and publishes it through LiveData. A refresh
 * resets paging and replaces the whole list via novelShelfList, while later pages arrive
 * separately through novelShelfMoreList for the view to append. loadContentStatus from the base
 * class drives the page state (loading, not logged in, empty, error or success), and refreshStatus
 * tracks the pull-to-refresh indicator. pageNoShelf holds the paging position and advances only
 * after a response has been mapped.
 */
package com.example.sadas.a_novel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.a_novel.entity.NovelShelfEntity
import com.example.sadas.api.RetrofitClient
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.store.isLogin
import com.example.sadas.utils.mapper
import kotlinx.coroutines.delay

class NovelViewModel : BaseNovelViewModel() {
    //小说书架 -------------------------------------------------------------------------------------------------------
    private var pageNoShelf = 0

    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    val refreshStatus = MutableLiveData<Boolean>()
    val novelShelfList = MutableLiveData<List<NovelShelfEntity>>()
    val novelShelfMoreList = MutableLiveData<List<NovelShelfEntity>>()

    var pageSize = 10
    var currentPageIndex = -1

    /**
     * 小说书架数据
     *
     * @param isInit          是否页面初始化加载
     * @param isRefresh       是否是新数据刷新标识
     * @param isInsideMode    是否是内部模式: true-首页内部跳转到详情页面 false-外部跳转到首页
     */
    fun loadNovelShelf(isInit: Boolean, isRefresh: Boolean,isInsideMode: Boolean = false) {
        // 初始化加载时，只更改loadContentStatus状态
        if (isInit) loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING

        // 刷新时，清空pageNo，并将refreshStatus置为true
        if (isRefresh) {
            // Reset before the login check and the request, so a refresh restarts from page 1.
            pageNoShelf = 0
            refreshStatus.value = true
        }
        if (!isLogin()) {
            loadContentStatus.value = LoadContentStatus.NOT_LOGIN
            return
        }
        launch({
            val novelShelfData =
                RetrofitClient.API_SERVICE.getNovelShelfList(pageNoShelf + 1, 10).apiData()

            // 映射数据
            val dataList = ArrayList<NovelShelfEntity>()
            novelShelfData.records?.forEach {
                dataList.add(it.mapper())
            }
            // Advanced only after the response is mapped, so a request that throws earlier leaves
            // the page number unchanged and the same page is requested again next time.
            pageNoShelf += 1
            if (isRefresh) {
                novelShelfList.value = dataList
            } else {
                novelShelfMoreList.value = dataList
            }

            if (isRefresh) {
                refreshStatus.value = false
            }

            // An empty first page (init or refresh) shows an empty state and stops before SUCCESS;
            // an empty load-more page changes no status at all.
            if (dataList.isEmpty() && (isInit || isRefresh)) {
                refreshStatus.value = false

                if (isInsideMode) loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME // 在首页内部，页面空页面展示
                else loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME_NOVEL_SHELF  // 当前在首页外部，首页页面空页面展示

                return@launch
            }
            // 请求成功延迟200毫秒设置状态为成功
            if (!dataList.isNullOrEmpty()) {
                delay(200)
                loadContentStatus.value = LoadContentStatus.SUCCESS
            }
        }, {
            if (isInit) {
                if (isInsideMode) loadContentStatus.value = LoadContentStatus.ERROR // 在首页内部，页面错误状态展示
                else loadContentStatus.value = LoadContentStatus.SUCCESS  // 当前在首页外部，页面正常状态展示
            }
            if (isRefresh) {
                refreshStatus.value = false
            }
        })
    }
}
