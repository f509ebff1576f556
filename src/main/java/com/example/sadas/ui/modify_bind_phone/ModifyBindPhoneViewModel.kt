/*
 * Changes the bound phone number, then logs in again with the new number and reports the outcome
 * through modifyPhoneNumberRequestResult. The modify call must return before the stored login is
 * cleared and a verification-code login is made with the new number and code. The result of that
 * login is then saved. needAutoLogin lets the failure lambda tell a failure before the old login
 * was cleared from one after it.
 */
package com.example.sadas.ui.modify_bind_phone

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RequestOperateResult
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.saveLoginStore
import com.example.sadas.viewmodel.VerifyCodeViewModel
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job

class ModifyBindPhoneViewModel : VerifyCodeViewModel() {
    val modifyPhoneNumberRequestResult = MutableLiveData<RequestOperateResult>()
    private var modifyPhoneNumberJob: Job? = null

    fun fetchModifyPhoneNumber(
        newPhoneNumber: String,
        newPhoneVerifyCode: String,
        oldPhoneVerifyCode: String
    ) {
        // While an earlier job is still active, the call returns at once, so repeated taps start
        // no second change.
        if (modifyPhoneNumberJob?.isActive.orDef()) {
            return
        }
        pageLoadingShow.value = true
        var needAutoLogin = false
        modifyPhoneNumberJob = launch({
            // 修改手机号
            RetrofitClient.API_SERVICE.modifyPhoneNumber(
                newPhoneNumber,
                newPhoneVerifyCode,
                oldPhoneVerifyCode
            ).apiData()

            // The old login is cleared only after the server has accepted the new number. A
            // failure in the modify call therefore leaves the existing login in place.
            clearLoginStore()
            needAutoLogin = true

            // 免登录
            val requestBody = BaseViewModel.buildJsonRequestBody(
                mapOf(
                    "mobile" to newPhoneNumber,
                    "captcha" to newPhoneVerifyCode
                )
            )
            val loginApiResponse = RetrofitClient.API_SERVICE.verifyCodeLogin(requestBody)
            saveLoginStore(loginApiResponse.apiData())

            pageLoadingShow.value = false
            modifyPhoneNumberRequestResult.value = RequestOperateResult(true)
        }, {
            pageLoadingShow.value = false
            // After the old login was cleared, pass the new credentials on so the page can log in again
            modifyPhoneNumberRequestResult.value = RequestOperateResult(
                false,
                if (needAutoLogin) "$newPhoneNumber,$newPhoneVerifyCode" else ""
            )
        })
    }
}
