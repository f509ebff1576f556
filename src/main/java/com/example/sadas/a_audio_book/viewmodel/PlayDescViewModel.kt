/*
 * Requests the series list for one audio-book resource and publishes the mapped entries through
 * seriesListData, in the order the response lists them.
 */
package com.example.sadas.a_audio_book.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.a_audio_book.entity.AudioBookSeriesEntity
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.AdBaseViewModel
import com.example.sadas.utils.mapper

open class PlayDescViewModel : AdBaseViewModel() {
    val seriesListData = MutableLiveData<List<AudioBookSeriesEntity>>()

    fun getSeries(seriesResourceId: String) {
        launch({

            val data = ArrayList<AudioBookSeriesEntity>()
            // The JSON body always sends seriesType 1 next to the given id.
            val requestBody = buildJsonRequestBody(mapOf("seriesResourceId" to seriesResourceId,"seriesType" to 1))
            val series = RetrofitClient.API_SERVICE.getSeries(requestBody).apiData()
            for (datum in series){
                data.add(datum.mapper())
            }
            // The list is published once, after every element has been mapped.
            seriesListData.value = data
        })
    }
}
