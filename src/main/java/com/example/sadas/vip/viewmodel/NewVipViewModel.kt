/*
 * Loads a one-page preview of VIP content for two sections of a screen. loadData fetches the first
 * page of eight records for the given type and maps them to entities. It posts them to
 * novelListData when type is 1, or to audioBookListData otherwise.
 */
package com.example.sadas.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.PagingApiData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.ui.user.UserViewModel
import com.example.sadas.utils.mapper
import com.example.sadas.vip.apidata.HomeDataVipContentApiData
import com.example.sadas.vip.entity.HomeDataVipContentEntity

class NewVipViewModel : UserViewModel() {
    val novelListData = MutableLiveData<MutableList<HomeDataVipContentEntity>>()
    val audioBookListData = MutableLiveData<MutableList<HomeDataVipContentEntity>>()

    /**
     * 加载数据
     * @param type 1:精选小说 2：听书
     */
    fun loadData(
        type : Int
    ) {
        launch({
            val response: PagingApiData<HomeDataVipContentApiData>
            =
                RetrofitClient.API_SERVICE.homeDataVipContent(type, 1, 8).apiData()
            val novels : MutableList<HomeDataVipContentEntity> = mutableListOf()
            response.records?.apply {
                for (data in this) {
                    novels.add(data.mapper())
                }
            }
            // Any type other than 1, not only 2, ends up in audioBookListData.
            if (type == 1){
                novelListData.value = novels
            }else {
                audioBookListData.value = novels
            }
        })
    }

}
