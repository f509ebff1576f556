/*
 * Loads what a purchase screen needs: the VIP package list and, unless isBook is set, the
 * sub-episode buy info. Both requests run at the same time, and the results go out through
 * LiveData while loadContentStatus moves from loading to success or error.
 */
package com.example.sadas.a_audio_book.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.entity.SubEpisodeMediaBuyInfo
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper
import com.example.sadas.viewmodel.OrderViewModel

class BuyVipAudioBookViewModel : OrderViewModel() {
    val vipPackageList = MutableLiveData<List<VipPackageInfo>>()
    val subEpisodeMediaBuyInfo = MutableLiveData<SubEpisodeMediaBuyInfo>()

    /**
     * @param isBook 是否是拉书信息
     */
    fun fetchBuyInfoList(subEpisodeId: String, isBook: Boolean) {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch({
            // Both requests start before either await, so they run in parallel.
            val vipPackageListDeferred = async {
                RetrofitClient.API_SERVICE.getVipPackageList()
            }
            // When isBook is true this is null, so no media request is sent.
            val bookOrVideoInfoDeferred = if (!isBook) {
                async {
                    RetrofitClient.API_SERVICE.getSubEpisodeMediaByInfo(subEpisodeId)
                }
            } else null

            val vipPackageList = ArrayList<VipPackageInfo>()
            val vipPackageListApiData = vipPackageListDeferred.await().apiData()
            vipPackageListApiData.map { it.mapper() }.apply {
                // keep at most the first two packages
                for (i in 0 until 2) {
                    // getOrNull allows lists shorter than two. Three packages keep the first two,
                    // and an empty list keeps none.
                    getOrNull(i)
                        ?.let { vipPackageList.add(it) }
                }
            }

            bookOrVideoInfoDeferred?.let {
                subEpisodeMediaBuyInfo.value = it.await().apiData().mapper()
            }

            this.vipPackageList.value = vipPackageList
            // SUCCESS is set only after every awaited request has finished and its result is
            // published.
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

}
