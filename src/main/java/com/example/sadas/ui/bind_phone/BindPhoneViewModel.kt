/*
 * Sends the phone number and verification code to the bind endpoint and reports the outcome. It
 * reports through bindPhoneNumberRequestResult, pageLoadingShow and a bus event. It ignores a new
 * call while an earlier request job is still active.
 */
package com.example.sadas.ui.bind_phone

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RequestOperateResult
import com.example.sadas.api.RetrofitClient
import com.example.sadas.viewmodel.VerifyCodeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job

class BindPhoneViewModel : VerifyCodeViewModel() {
    val bindPhoneNumberRequestResult = MutableLiveData<RequestOperateResult>()
    /**
     * Holds the running request so the guard below can tell whether one is still in flight.
     */
    private var bindPhoneNumberJob: Job? = null
    fun fetchBindPhoneNumber(bindPhoneNumber: String, verifyCode: String) {
        if (bindPhoneNumberJob?.isActive.orDef()) {
            return
        }
        pageLoadingShow.value = true
        // The success steps run only after apiData() returns. The error branch clears the loading
        // flag too, so the spinner is hidden on both paths.
        bindPhoneNumberJob = launch(
            block = {
                val baseBean = RetrofitClient.API_SERVICE.bindPhone(bindPhoneNumber, verifyCode)
                baseBean.apiData()
                pageLoadingShow.value = false
                bindPhoneNumberRequestResult.value = RequestOperateResult(true)
                LiveEventBus.get("bind_phone_success", Boolean::class.java).post(true)
            },
            error = {
                pageLoadingShow.value = false
                bindPhoneNumberRequestResult.value = RequestOperateResult(false)
            }
        )
    }
}
