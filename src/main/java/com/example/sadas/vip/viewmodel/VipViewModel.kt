/*
 * Fetches the VIP package list from the API service and maps each entry. It then publishes the
 * result through LiveData: the list itself, plus a load status that moves from loading to empty,
 * success or error.
 */
package com.example.sadas.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper
import com.example.sadas.viewmodel.OrderViewModel

class VipViewModel : OrderViewModel() {
    val vipPackageList = MutableLiveData<List<VipPackageInfo>>()

    fun fetchVipPackageList() {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch({
            val result = RetrofitClient.API_SERVICE.getVipPackageList()
            val list = result.apiData().map {
                it.mapper()
            }
            // An empty mapped list only sets EMPTY and leaves vipPackageList untouched, so
            // observers keep any earlier value.
            if (list.isEmpty()) {
                loadContentStatus.value = LoadContentStatus.EMPTY
            } else {
                vipPackageList.value = list
                loadContentStatus.value = LoadContentStatus.SUCCESS
            }
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

}
