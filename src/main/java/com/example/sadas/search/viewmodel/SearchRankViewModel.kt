/*
 * Fetches a search ranking list for an optional type through the shared API service, maps it into
 * rankList, and tracks loading, success or error in loadContentStatus.
 */
package com.example.sadas.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.search.bean.SearchRankApiData
import com.example.sadas.search.bean.SearchRankEntity
import com.example.sadas.utils.mapper

class SearchRankViewModel : SearchViewModel() {

    val rankList = MutableLiveData<SearchRankEntity>()

    fun getSearchRankList(type: Int?) {
        launch({
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            rankList.value = RetrofitClient.API_SERVICE.getSearchRankList(type).apiData().mapper()
            // Reached only if fetching and mapping both succeed; any failure skips to the ERROR
            // branch.
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR

        }, showErrorToast = false)
    }
}
