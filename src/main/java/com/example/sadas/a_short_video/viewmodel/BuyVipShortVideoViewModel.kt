/*
 * Fetches a short video's buy info and the VIP package list in parallel and publishes them through
 * LiveData. loadContentStatus moves from loading to SUCCESS only after both values are set.
 */
package com.example.sadas.a_short_video.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.sadas.api.ApiException
import com.example.sadas.api.RetrofitClient
import com.example.sadas.entity.ShortVideoBuyInfo
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper
import com.example.sadas.viewmodel.OrderViewModel

class BuyVipShortVideoViewModel() : OrderViewModel() {
    val vipPackageList = MutableLiveData<List<VipPackageInfo>>()
    val videoBuyInfo = MutableLiveData<ShortVideoBuyInfo>()

    fun fetchBuyInfoList(videoId: String) {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch({
            val vipPackageListAsync = async {
                RetrofitClient.API_SERVICE.getVipPackageList()
            }
            val videoBuyInfoAsync = async {
                RetrofitClient.API_SERVICE.getShortVideoBuyInfo(videoId)
            }
            val packageList = ArrayList<VipPackageInfo>()
            // Any exception from either await skips straight to the error lambda, so neither
            // LiveData value is updated.
            val packageInfoList = vipPackageListAsync.await().apiData().map {
                it.mapper()
            }
            // Only the first two packages are offered
            for (index in 0 until 2) {
                // getOrNull skips missing indexes. A one-package response gives a one-item list,
                // and an empty response gives an empty list.
                packageInfoList.getOrNull(index)?.let {
                    packageList.add(it)
                }
            }
            videoBuyInfo.value = videoBuyInfoAsync.await().apiData().mapper()
            vipPackageList.value = packageList
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            // A 401 ApiException maps to the not-logged-in state. Every other failure maps to the
            // generic error state.
            loadContentStatus.value = if (it is ApiException && it.code == 401) {
                LoadContentStatus.NOT_LOGIN
            } else {
                LoadContentStatus.ERROR
            }
        })
    }
}
