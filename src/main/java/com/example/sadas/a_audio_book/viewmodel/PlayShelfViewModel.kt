/*
 * Fetches the logged-in user's audiobook collection page by page and deletes entries from it,
 * exposing results through LiveData. loadMediaShelf keeps a page counter, requests the next page,
 * maps its records and sends them to novelShelfList on refresh or novelShelfMoreList otherwise,
 * while updating refreshStatus and the inherited loadContentStatus. deleteAudioBookShelf shows the
 * page loading flag around the delete call and then posts a refresh event on the bus.
 */
package com.example.sadas.a_audio_book.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.sadas.api.PagingApiData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.MediaInfoApiData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.MediaInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.store.isLogin
import com.example.sadas.utils.mapper
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.delay

class PlayShelfViewModel : BaseViewModel() {

    /**
     * Number of pages already loaded; the request asks for pageNoShelf + 1, so after a reset to 0
     * page 1 is fetched.
     */
    private var pageNoShelf = 0

    val refreshStatus = MutableLiveData<Boolean>()

    val novelShelfList = MutableLiveData<List<MediaInfo>>()
    val novelShelfMoreList = MutableLiveData<List<MediaInfo>>()

    var dataList: MutableList<MediaInfo> = mutableListOf<MediaInfo>()
    var pageSize = 10

    /**
     * 获取听书收藏
     */
    fun loadMediaShelf(isInit: Boolean, isRefresh: Boolean) {
        if (isInit) {
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        }
        if (isRefresh) {
            // The reset happens before the login check, so it applies even when the user is logged
            // out.
            pageNoShelf = 0
            refreshStatus.value = true
        }
        if (!isLogin()) {
            loadContentStatus.value = LoadContentStatus.NOT_LOGIN
            return
        }
        launch({
            RetrofitClient.API_SERVICE
                .getUserCollectMediaList(pageNoShelf + 1)
                .apiData<PagingApiData<MediaInfoApiData>>()
                .let {
                    val result = mutableListOf<MediaInfo>()
                    it.records?.forEach { shelf -> result.add(shelf.mapper()) }
                    // Advances only after a successful response, so a failed load-more asks for
                    // the same page next time.
                    pageNoShelf += 1
                    if (isRefresh) {
                        novelShelfList.value = result
                    } else {
                        novelShelfMoreList.value = result
                    }
                    if (isRefresh) {
                        refreshStatus.value = false
                    }
                    when {
                        // An empty page on an initial load or refresh shows the empty state, while
                        // an empty load-more page leaves the status unchanged.
                        result.isEmpty() and (isInit or isRefresh) -> {
                            refreshStatus.value = false
                            loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME
                        }
                        result.isNotEmpty() -> {
                            delay(200)
                            loadContentStatus.value = LoadContentStatus.SUCCESS
                        }
                    }
                    result
                }
        }, {
            // Only a failed initial load switches to the error state; load-more failures keep the
            // current content.
            if (isInit) {
                loadContentStatus.value = LoadContentStatus.ERROR
            }
            if (isRefresh) {
                refreshStatus.value = false
            }
        }, showLoading = false)
    }

    /**
     * 删除听书收藏。
     * @param ids 待删除的用户听书收藏id
     */
    fun deleteAudioBookShelf(ids: String, deleteListener: () -> Unit) {
        launch({
            pageLoadingShow.value = true
            RetrofitClient.API_SERVICE.deleteAudioBookShelf(ids).apiData()
            deleteListener()
            pageLoadingShow.value = false
            // Sent only after the delete succeeds and the listener has run, so observers of this
            // key can reload the shelf.
            LiveEventBus.get("play_shelf_refresh", Boolean::class.java).post(true)
        }, {
            pageLoadingShow.value = false
        })
    }
}
