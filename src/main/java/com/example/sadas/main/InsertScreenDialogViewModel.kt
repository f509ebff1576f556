/*
 * Fetches the home popup data without a loading indicator and publishes it through homePopupData
 * for observers. A successful response is mapped to a HomeDataPopupEntity; the fallback block
 * instead posts a placeholder entity with empty strings, "-1" and false.
 */
package com.example.sadas.main

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.home.apidata.HomeDataPopupApiData
import com.example.sadas.home.entity.HomeDataPopupEntity
import com.example.sadas.utils.mapper
import com.example.sadas.viewmodel.OrderViewModel

class InsertScreenDialogViewModel :OrderViewModel()  {

    val homePopupData = MutableLiveData<HomeDataPopupEntity>()

    fun homeDataPopup() {
        launch(block = {
            homePopupData.value = RetrofitClient.API_SERVICE.homeDataPopup().apiData<HomeDataPopupApiData>()
                .let { it.mapper() }
        }, {
            homePopupData.value = HomeDataPopupEntity("", "", "", "", "-1", false)
        }, isShowLoading = false)
    }
}
