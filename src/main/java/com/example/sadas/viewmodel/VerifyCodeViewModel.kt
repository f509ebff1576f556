/*
 * Requests a verification code for a phone number and posts the outcome to fetchVerifyCodeResult,
 * with the loading flag shown while the call runs.
 */
package com.example.sadas.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RequestOperateResult
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel

open class VerifyCodeViewModel :BaseViewModel() {
    val fetchVerifyCodeResult = MutableLiveData<RequestOperateResult>()
    fun fetchVerifyCode(phoneNumber:String){
        pageLoadingShow.value = true
        launch({
               // The request body is JSON with the single key "mobile".
               val map = mapOf("mobile" to phoneNumber)
               RetrofitClient.API_SERVICE.getVerifyCode(map.buildJsonRequestBody()).apiData()
               fetchVerifyCodeResult.value = RequestOperateResult(true)
               pageLoadingShow.value = false

        }, {
            pageLoadingShow.value = false
            // Failures carry no message, so observers can only tell success from failure.
            fetchVerifyCodeResult.value = RequestOperateResult(false)
        })
    }

}
