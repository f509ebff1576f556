/*
 * Deletes the stored history of one type through the API and posts success or failure to
 * deleteHistoryResult, with the loading flag shown only during the request.
 */
package com.example.sadas.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RequestOperateResult
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel

class ShortVideoAndSoundBookHistoryViewModel :BaseViewModel(){
    val deleteHistoryResult = MutableLiveData<RequestOperateResult>()
    fun delReportLocalHistory(type:Int){
        pageLoadingShow.value=true
        launch({  RetrofitClient.API_SERVICE.delReportLocalHistory(type).apiData()
            // Success is posted only after apiData returns without throwing.
            deleteHistoryResult.value  = RequestOperateResult(true)
            pageLoadingShow.value=false
        }, { t ->
            pageLoadingShow.value=false
            // A throwable with no message produces the text "null" through toString.
            deleteHistoryResult.value  = RequestOperateResult(false,t.message.toString())
        })
    }
}
