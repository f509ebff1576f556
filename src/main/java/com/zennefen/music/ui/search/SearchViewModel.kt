/*
 * Holds the search screen's state in LiveData fields that views observe, filled by methods that
 * call RetrofitClient.getApiGather inside executeTask. Keyword suggestions take a separate path:
 * queryKeyWordForOnSite emits into a shared flow that is debounced, filtered and mapped to the
 * latest request. The paged search and the hot, new and category queries all write the inherited
 * loadingState, so they share one status. startCycleShowRecommend runs its own coroutine that
 * posts recommended words in turn.
 */
package com.zennefen.music.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.domain.SuggestListItemData
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.RecommendWords
import com.lanbetix.common.zennefen.net.bean.SearchDataEntiy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchViewModel: BaseViewModel() {

    /**
     * 搜索联想词
     */
    val keyWordsListData = MutableLiveData<List<String>>()


    /**
     * 搜索的结果
     */
    val searchResultLiveData = MutableLiveData<SearchDataEntiy?>()

    /**
     * 推荐词列表
     */
    val recommendWordsLiveData = MutableLiveData<List<RecommendWords>?>()
    /**
     * 热播列表
     */
    val hotLiveData = MutableLiveData<List<MusicType>?>()
    /**
     * 最新列表
     */
    val newLiveData = MutableLiveData<List<MusicType>?>()
    /**
     * 分类列表
     */
    val cateLiveData = MutableLiveData<List<SuggestListItemData>?>()
    /**
     * 轮播关键字
     */
    val cycleLiveData = MutableLiveData<String?>()

    /**
     * 搜索失败时通知
     */
    val searchFailedLiveData = MutableLiveData<Boolean?>()

    /**
     * 使用Flow处理搜索联想词
     */
    private val query: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * This is a SharedFlow, not LiveData. A keyword passes only if no newer one arrives within 300
     * ms, and blank keywords are dropped. transformLatest cancels a running request when a newer
     * keyword comes in. The upstream stays active for 5 s after the last collector leaves.
     */
    val keyResultLiveData  = query.debounce(300)
        .filter{ it.isNotBlank() }
        .transformLatest {
            //提交后触发请求，使用flow包装请求以便捕获异常
            emitAll(flow {
                emit(RetrofitClient.getApiGather.querySearchKey(it).apiData())
            }.catch {
                // catch wraps only the inner flow, so a failed request yields an empty list while
                // the outer chain keeps handling later keywords.
                emit(ArrayList<String>())
                /**
                 * 如果出错了，向外传递一个空的List
                 */
            })
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000))

    /**
     * 查询搜索关键字
     */
    fun queryKeyWordForOnSite(keywords: String?) = executeTask({
        // Null becomes an empty string, which the blank filter drops, so no request is made. With
        // no collector and no replay, the emitted value is simply lost.
        query.emit(keywords ?: "")
    })

    /**
     * 发起搜索
     */
    fun searchOnSite(key: String?, page: Int) = executeTask({
        // 第一页
        if(page == 1) loadingState.value = LoadStatus.LOADING
        val entity = RetrofitClient.getApiGather.searchMusic(key ?: "",page).apiData()
        // On page 1, a null entity or empty records shows SEARCH_NO_DATA and leaves the previous
        // result in searchResultLiveData. Later pages publish whatever comes back, even null.
        if(page == 1) {
            if(entity?.records.isNullOrEmpty()){
                loadingState.value = LoadStatus.SEARCH_NO_DATA
            }else{
                searchResultLiveData.value = entity
                loadingState.value = LoadStatus.LOADING_SUCCESS
            }
        }else{
            searchResultLiveData.value = entity
            loadingState.value = LoadStatus.LOADING_SUCCESS
        }
    }, {
        // Only page 1 shows NET_ERROR. Later pages go back to LOADING_SUCCESS so the list already
        // shown stays, and searchFailedLiveData is set in both cases.
        if(page == 1) {
            loadingState.value = LoadStatus.NET_ERROR
        }else {
            loadingState.value = LoadStatus.LOADING_SUCCESS
        }
        searchFailedLiveData.value = true
    })

    /**
     * 获取推荐词
     */
    fun queryRecommend() = executeTask({
        // Unlike the queries below, this leaves loadingState unchanged.
        recommendWordsLiveData.value = RetrofitClient.getApiGather.getRecommendWords().apiData()
    })
    fun queryHotTopData() = executeTask({
        // 加载状态
        loadingState.value = LoadStatus.LOADING
        val list = RetrofitClient.getApiGather.queryHotList().apiData()
        // Success is set before the list is published. Overlapping hot, new and category calls
        // overwrite each other's status.
        loadingState.value = LoadStatus.LOADING_SUCCESS
        hotLiveData.value = list
    })
    fun queryNewTopData() = executeTask({
        // 加载状态
        loadingState.value = LoadStatus.LOADING
        val list = RetrofitClient.getApiGather.queryNewList().apiData()
        loadingState.value = LoadStatus.LOADING_SUCCESS
        newLiveData.value = list
    })
    fun queryCateData() = executeTask({
        // 加载状态
        loadingState.value = LoadStatus.LOADING
        val list = RetrofitClient.getApiGather.querySearchTypeList().apiData()
        loadingState.value = LoadStatus.LOADING_SUCCESS
        cateLiveData.value = list
    })

    /**
     * 轮播推荐词语
     */
    fun startCycleShowRecommend(data: List<RecommendWords>) = viewModelScope.launch(Dispatchers.Default) {
        if(!isActive) return@launch
        delay(2000)
        var index = 0
        while (true){
            // 轮播逻辑
            if(index < data.size){
                // postValue is used because this runs on Dispatchers.Default. A null name is
                // skipped but still moves the index on.
                data[index].name?.let { cycleLiveData.postValue(it) }
                index ++
            }else{
                // The reset takes up a whole 2 s tick without posting. For three words the order
                // is 0, 1, 2, pause, 0. An empty list loops without posting anything.
                index = 0
            }
            // The loop ends only by cancelling the returned Job, either here or inside delay.
            if(!isActive) break
            delay(2000)
        }
    }

    /**
     * 添加搜索记录
     */
    fun addSearchRecord(search_name: String?, search_type: Int, source_type: Int) = executeTask({
        // The response is not read.
        RetrofitClient.getApiGather.addSearchRecord(search_name ?: "", search_type, source_type)
    })

}
