/*
 * Builds the home screen feed as a list of multi-type rows and pages more single-song rows onto
 * it. getPlayListData fetches a section config, then fetches each listed section's data one
 * request at a time, wraps each result in a plate entity, orders the plates by their position in
 * the config and appends the first page of single songs last. getMoreData continues that paging
 * from the shared page counter, so it relies on getPlayListData having run first to reset the
 * counter to 1. Results and progress go out only through the LiveData fields, with
 * refreshCondition for refreshes and loadingState for the first load.
 */
package com.zennefen.music.ui.main.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.multi_load.LoadMoreCondition
import com.zennefen.music.multi_load.ProviderWeight
import com.zennefen.music.multi_load.provider.ArtistPlateEntity
import com.zennefen.music.multi_load.provider.MvPlateEntity
import com.zennefen.music.multi_load.provider.SinglePlateEntity
import com.zennefen.music.multi_load.provider.SingleTitlePlateEntity
import com.zennefen.music.multi_load.provider.SongGenrePlateEntity
import com.zennefen.music.multi_load.provider.ThemePlateEntity
import com.zennefen.music.multi_load.provider.TopNewPlateEntity
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.conl.HomeConfigEnumI
import com.lanbetix.common.zennefen.domain.PodcastsListData
import com.lanbetix.common.zennefen.domain.PodcastsListItemData
import com.lanbetix.common.zennefen.domain.SuggestListItemData
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.BuoyConfig
import com.lanbetix.common.zennefen.net.bean.DiyDoorConfig
import com.lanbetix.common.zennefen.net.bean.MusicThemeListData
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.RecommendEntity
import kotlinx.coroutines.async

class HomeModel : BaseViewModel() {
    val homeListLiveData = MutableLiveData<List<MultiItemEntity>>()
    val moreLiveData = MutableLiveData<List<MultiItemEntity>>()
    val buoyLiveData = MutableLiveData<BuoyConfig>()
    val diyDoorLiveData = MutableLiveData<DiyDoorConfig>()

    val loadMoreCondition = MutableLiveData<LoadMoreCondition>()
    val refreshCondition = MutableLiveData<Boolean>()

    /**
     * Last page of single songs already shown: getPlayListData resets it to 1 and getMoreData
     * increments it after each successful page; with limit 6 and three songs per row, a full page
     * gives two rows.
     */
    var page: Int = 1
    var limit: Int = 6
    /**
     * isRefresh chooses the progress signal, and every exit below repeats that choice:
     * refreshCondition for a refresh, loadingState for a first load.
     */
    fun getPlayListData(isRefresh: Boolean) {
        executeTask({
            if (isRefresh) {
                refreshCondition.value = true
            } else {
                loadingState.value = LoadStatus.LOADING
            }
            val list = ArrayList<MultiItemEntity>()
            var title: String? = null
            // Unlike the section requests below, this call has no local try/catch, so its failure
            // ends the whole first block instead of becoming one missing section.
            val apiData = RetrofitClient.getApiGather.getConfigB().apiData()
            if (apiData != null) {
                val buoy = apiData.buoy
                if (buoy != null) {
                    buoyLiveData.value = buoy
                }
            }
            // The door config is posted even when null, while the buoy is posted only when
            // present.
            diyDoorLiveData.value = apiData?.diydoor

            val isChinese = MultiLanguageUtil.isChineseLanguage

            apiData?.circle?.apply {
                // Each entry's position in the config becomes its plate's sortIndex; each request
                // is awaited right after async starts, so sections load one after another rather
                // than in parallel, and types not matched below add nothing.
                forEachIndexed { index, configB ->
                    val type = configB.type
                    // The label follows the app language, and a missing label becomes an empty
                    // string so plates never receive a null name.
                    var name = if (isChinese) configB.zh_name else configB.uy_name
                    name = name ?: ""
                    when (type) {
                        // This type only records a title; its songs are fetched after the loop and
                        // appended after sorting, so they always end the feed whatever their
                        // config position, and if the type appears twice the later label wins.
                        HomeConfigEnumI.DANQUTUIJIAN.value -> {
                            title = name
                        }
                        HomeConfigEnumI.GEQUFENLEI.value -> {
                            // A failed request or a null payload yields an empty list, so that
                            // section is dropped and the other sections still load.
                            val genres: List<SuggestListItemData?> =
                                try {
                                    val asyncData = viewModelScope.async {
                                        RetrofitClient.getApiGather.querySearchTypeList()
                                    }.await()
                                    asyncData.apiData() ?: emptyList()
                                } catch (e: Exception) {
                                    emptyList()
                                }
                            Log.e("SADJKJKADSJKA", genres.toString())

                            if (genres.isNotEmpty()) {
                                list.add(SongGenrePlateEntity(name, genres.filterNotNull(), index))
                            }
                        }
                        HomeConfigEnumI.ZHUTIYINYUE.value -> {
                            var theme: List<MusicThemeListData>? = try {
                                val asyncData = viewModelScope.async {
                                    RetrofitClient.getApiGather.topicIndex()
                                }.await()
                                asyncData.apiData() ?: emptyList()
                            } catch (e: Exception) {
                                emptyList()
                            }

                            if (theme?.isNotEmpty() == true) {
                                // only themes with at least three songs are shown
                                theme = theme.filter {
                                    (it.music_list?.size ?: 0) >= 3
                                }
                                list.add(ThemePlateEntity(name, theme.toMutableList(), index))
                            }
                        }
                        HomeConfigEnumI.JINGXUANTUIJIAN.value -> {
                            val podcasts: List<RecommendEntity?> =
                                try {
                                    val asyncData = viewModelScope.async {
                                        RetrofitClient.getApiGather.queryRecommendList()
                                    }.await()
                                    asyncData.apiData() ?: emptyList()
                                } catch (e: Exception) {
                                    emptyList()
                                }
                            if (podcasts.isNotEmpty()) {
                                list.add(ArtistPlateEntity(name, podcasts.filterNotNull(), index))
                            }
                        }
                        HomeConfigEnumI.REGETOPBANGDAN.value -> {
                            // Up to nine hot songs are grouped in threes: nine songs give three
                            // rows, seven give rows of 3, 3 and 1, and nulls are removed from each
                            // row.
                            val topNew: PodcastsListData = PodcastsListData()
                            val hotSongs: List<MusicType?> =
                                try {
                                    val response = viewModelScope.async {
                                        RetrofitClient.getApiGather.queryHotList(9)
                                    }.await()
                                    response.apiData() ?: emptyList()
                                } catch (e: Exception) {
                                    emptyList()
                                }

                            if (hotSongs.isNotEmpty()) {
                                hotSongs.chunked(3).forEach {
                                    val item = PodcastsListItemData(8, it.filterNotNull().toMutableList())
                                    topNew.list.add(item)
                                }
                            }
                            // The plate is added only when at least one row was built.
                            if (topNew.list.size > 0) {
                                list.add(TopNewPlateEntity(name, topNew, index))
                            }
                        }
                        HomeConfigEnumI.JINGXUANMV.value -> {
                            val mvList: List<MusicType?> =
                                try {
                                    val asyncData = viewModelScope.async {
                                        RetrofitClient.getApiGather.queryMusicMv()
                                    }.await()
                                    asyncData.apiData() ?: emptyList()
                                } catch (e: Exception) {
                                    emptyList()
                                }
                            if (mvList.isNotEmpty()) {
                                list.add(MvPlateEntity(name, mvList.filterNotNull().toMutableList(), index))
                            }
                        }
                    }
                }
            }
            // Every plate added in the loop must implement ProviderWeight for this cast to
            // succeed; sortBy is stable, so equal weights keep config order.
            if (list.size > 1) {
                list.sortBy { (it as ProviderWeight).sortIndex }
            }
            // title is non-null only when the config listed the single-song type, so without it no
            // songs are fetched and loadMoreCondition is left unchanged.
            if (title != null) {
                page = 1
                val singles = try {
                    val response = viewModelScope.async {
                        RetrofitClient.getApiGather.querySingleList(page, limit)
                    }.await()
                    response.apiData()?.records ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }

                if (singles.isNotEmpty()) {
                    list.add(SingleTitlePlateEntity(title!!))
                    // Rows hold three songs each: six records give two rows, five give rows of 3
                    // and 2, and dropped nulls can shorten a row further.
                    singles.chunked(3).forEach {
                        list.add(SinglePlateEntity(it.filterNotNull().toMutableList()))
                    }
                }
                // A page shorter than limit means the server has no more, e.g. four records give
                // End while six give Complete.
                loadMoreCondition.value =
                    if (singles.size < limit) LoadMoreCondition.End else LoadMoreCondition.Complete
            }

            // When nothing was built, homeListLiveData is not updated, so a refresh keeps whatever
            // list was already shown.
            if (list.isEmpty()) {
                if (isRefresh) {
                    refreshCondition.value = false
                } else {
                    loadingState.value = LoadStatus.LOADING_NO_DATA
                }
            } else {
                homeListLiveData.value = list

                if (isRefresh) {
                    refreshCondition.value = false
                } else {
                    loadingState.value = LoadStatus.LOADING_SUCCESS
                }
            }
        }, {
            // Failure path: the progress signal is closed in the same way as on success, and
            // load-more is also marked as failed.
            if (isRefresh) {
                refreshCondition.value = false
            } else {
                loadingState.value = LoadStatus.LOADING_ERROR
            }
            loadMoreCondition.value = LoadMoreCondition.Fail
        })
    }

    /**
     * Requests the page after the current one with the same limit and appends rows through
     * moreLiveData, leaving homeListLiveData untouched.
     */
    fun getMoreData() {
        executeTask({
            val data: List<MusicType?> =
                try {
                    val response = viewModelScope.async {
                        RetrofitClient.getApiGather.querySingleList(page + 1, limit)
                    }.await()
                    response.apiData()?.records ?: emptyList()
                } catch (e: Exception) {
                    throw e
                }

            val list = ArrayList<MultiItemEntity>()

            if (data.isNotEmpty()) {
                data.chunked(3).forEach {
                    list.add(SinglePlateEntity(it.filterNotNull().toMutableList()))
                }
            }

            // With page at 1, a reply of six records gives Complete and page becomes 2, while
            // three records give End.
            loadMoreCondition.value =
                if (data.size < limit || data.isEmpty()) LoadMoreCondition.End else LoadMoreCondition.Complete

            // Posted even when empty so observers receive the End state together with the list.
            moreLiveData.value = list

            // The page advances only after a page has been received and posted. Request failures
            // are passed to the error handler, which marks load-more as failed.
            page++
        }, {
            loadMoreCondition.value = LoadMoreCondition.Fail
        })
    }
}
