/*
 * Loads home-screen data through RetrofitClient inside BaseViewModel's launch. The tab list is
 * loaded with loadContentStatus tracking loading, success and error. The search words and the tip
 * dialog data are loaded without error toasts.
 */
package com.example.sadas.home

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.TipDialogEntity
import com.example.sadas.home.entity.HomeFragmentTabData
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.search.bean.SearchWordsEntity
import com.example.sadas.utils.mapper

class HomeViewModel : BaseViewModel() {

    val homeFragmentTab = MutableLiveData<List<HomeFragmentTabData>?>()

    val searchWords = MutableLiveData<SearchWordsEntity?>()

    // 搜索页轮播用的搜索词（逗号分隔）与轮播间隔（秒）
    var searchKeyList: String = ""
    var switchInt: Int = 4

    fun fetchHomeFragmentTab() {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch({
            // The list is set before SUCCESS, so observers that react to the status find the data
            // already there.
            homeFragmentTab.value = RetrofitClient.API_SERVICE.getHomeFragmentTab().apiData()
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

    fun fetchSearchWords() {
        launch({
            searchWords.value = RetrofitClient.API_SERVICE.getSearchWords().apiData().mapper()
        }, {
            // A failure clears the words to null, so observers see the failure rather than the old
            // words.
            searchWords.value = null
        }, showErrorToast = false)
    }

    fun getTipDialogApi(callback: (TipDialogEntity) -> Unit) {
        launch({
            // If the request or mapping fails, the callback is never called.
            callback(RetrofitClient.API_SERVICE.getTips().apiData().mapper())
        }, showErrorToast = false)
    }
}
