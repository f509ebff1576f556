/*
 * Logs in by SMS verification code or by WeChat access token and publishes the server result
 * through loginResult; it also merges history and fetches a new-user guide. Each login sets
 * pageLoadingShow, which it clears only in the second lambda given to launch. Each keeps its Job,
 * so a repeat call is dropped while one is active. A first login reports a registration event and
 * reassigns stored play records to the returned user id.
 */
package com.example.sadas.ui.login

import androidx.lifecycle.MutableLiveData
import com.bytedance.applog.game.GameReportHelper
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.LoginResultApiData
import com.example.sadas.api.domain.NewUserWelfareApiData
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.putSpValue
import com.example.sadas.viewmodel.VerifyCodeViewModel
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job

class LoginViewModel : VerifyCodeViewModel() {
    var wechatLoginJob: Job? = null
    private var verifyCodeLoginJob: Job? = null
    val userGuide: MutableLiveData<NewUserWelfareApiData?> = MutableLiveData()
    val loginResult: MutableLiveData<LoginResultApiData> = MutableLiveData()

    fun fetchVerifyCodeLogin(phoneNumber: String, verifyCode: String) {
        // A null job counts as inactive through orDef(false), so the first call runs; later calls
        // return while the earlier request is still running.
        if (verifyCodeLoginJob?.isActive.orDef(false)) {
            return
        }
        pageLoadingShow.value = true
        verifyCodeLoginJob = launch({
            loginResult.value = RetrofitClient.API_SERVICE.verifyCodeLogin(
                buildJsonRequestBody(
                    mapOf(
                        "mobile" to phoneNumber,
                        "captcha" to verifyCode
                    )
                )
            ).apiData().apply {
                if (isFirstLogin.orDef(false)) {
                    GameReportHelper.onEventRegister("手机号", true)
                    // Falls back to the id "-1" when the result carries no user id, so the records
                    // are still reassigned.
                    SadaDatabase.instance.mediaPlayRecordDao()
                        .updateRecordBelong(sadaUserId ?: "-1")
                }
            }
            // Reached only if the request and the apply block finish without throwing; code login
            // saves the phone and type 1, while WeChat login saves type 2 and no phone.
            putSpValue("last_login_phone", phoneNumber)
            putSpValue("last_login_type", 1)
        }, {
            pageLoadingShow.value = false
        })
    }

    fun fetchWechatLogin(accessToken: String) {
        if (wechatLoginJob?.isActive.orDef(false)) {
            return
        }
        pageLoadingShow.value = true
        wechatLoginJob = launch({
            loginResult.value = RetrofitClient.API_SERVICE.wechatLogin(accessToken).apiData()
                .apply {
                    if (isFirstLogin.orDef(false)) {
                        GameReportHelper.onEventRegister("微信", true)
                        SadaDatabase.instance.mediaPlayRecordDao()
                            .updateRecordBelong(sadaUserId ?: "-1")
                    }
                }
            putSpValue("last_login_type", 2)
        }, {
            pageLoadingShow.value = false
        })
    }

    fun mergeHistory(invoke: () -> Unit) {
        launch({
            RetrofitClient.API_SERVICE.mergeHistory().apiData()
            pageLoadingShow.value = false
            invoke.invoke()
        }, {
            pageLoadingShow.value = false
            invoke.invoke()
        })
    }

    fun getUserGuide() {
        launch({
            userGuide.value = RetrofitClient.API_SERVICE.newUserGuide().apiData()
        }, {
            // Posts null rather than keeping the old value, so observers still get an update.
            userGuide.value = null
        })
    }
}
