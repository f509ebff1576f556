/*
 * Submits the account-unregister request with a verify code, reports success or failure through
 * unregisterAccountResult and toggles the page loading flag.
 */
package com.example.sadas.ui.unregister_account

import androidx.lifecycle.MutableLiveData

import com.example.sadas.api.RequestOperateResult
import com.example.sadas.api.RetrofitClient
import com.example.sadas.viewmodel.VerifyCodeViewModel
import com.lzx.starrysky.utils.orDef

import kotlinx.coroutines.Job

class UnregisterAccountViewModel : VerifyCodeViewModel() {
    private var unregisterAccountJob: Job? = null
    val unregisterAccountResult = MutableLiveData<RequestOperateResult>()
    fun fetchUnregisterAccount(verifyCode: String){
        // While the previous job is still active, a new call returns at once, so repeated taps
        // send only one request.
        if (unregisterAccountJob?.isActive.orDef()){
            return
        }
        pageLoadingShow.value = true
        // Both outcomes post a RequestOperateResult and clear loading; no cancel handler is passed
        // here.
        unregisterAccountJob = launch(block = {
            RetrofitClient.API_SERVICE.unregisterAccount(verifyCode).apiData()
            unregisterAccountResult.value = RequestOperateResult(true)
            pageLoadingShow.value = false
        },error = {
            unregisterAccountResult.value = RequestOperateResult(false)
            pageLoadingShow.value = false
        })
    }
}
