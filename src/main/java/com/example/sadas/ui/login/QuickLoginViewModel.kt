/*
 * Runs the one-tap phone-number login and the WeChat login, plus the follow-up requests, and
 * publishes results through LiveData that the page observes. Each login sets pageLoadingShow to
 * true, launches a request through BaseViewModel's launch, and posts the resulting
 * LoginResultApiData to loginResult. On a first login it also reports a registration event and
 * reassigns local play records to the returned user id. The error paths hide loading and call the
 * caller's callback, but the success paths leave loading shown until mergeHistory or
 * changeLoadingShow hides it.
 */
package com.example.sadas.ui.login

import androidx.lifecycle.MutableLiveData
import com.bytedance.applog.game.GameReportHelper
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.LoginResultApiData
import com.example.sadas.api.domain.NewUserWelfareApiData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.putSpValue
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job

//快捷登录-包含本机号码一键登录以及微信登录
class QuickLoginViewModel : BaseViewModel() {

    //登录结果
    val loginResult = MutableLiveData<LoginResultApiData>()
    val userGuide = MutableLiveData<NewUserWelfareApiData?>()

    //登录动作关联的任务
    private var quickLoginJob: Job? = null
    /**
     * Separate jobs mean a pending phone login does not block a WeChat login, and a pending WeChat
     * login does not block a phone login.
     */
    private var wechatLoginJob: Job? = null

    //本机号码一键登录
    fun fetchVerifyQuickLogin(token: String, opToken: String, operator: String, onError: (() -> Unit)? = null) {
        // While this method's previous request is still active, a repeated tap returns early, so
        // only one phone login request runs at a time.
        if (quickLoginJob?.isActive.orDef()) return
        pageLoadingShow.value = true
        quickLoginJob = launch(
            block = {
                loginResult.value = RetrofitClient.API_SERVICE.verifyQuickLogin(
                    buildJsonRequestBody(
                        mapOf(
                            "token" to token,
                            "opToken" to opToken,
                            "operator" to operator,
                        )
                    )
                ).apiData().also {
                    if (it.isFirstLogin.orDef()) {
                        GameReportHelper.onEventRegister("手机号", true)
                        // Passes "-1" as the owner when the server returns no user id.
                        SadaDatabase.getInstance().mediaPlayRecordDao().updateRecordBelong(it.sadaUserId ?: "-1")
                    }
                }
            },
            error = {
                onError?.invoke()
                pageLoadingShow.value = false
            }
        )
    }

    fun changeLoadingShow(isShow: Boolean) {
        pageLoadingShow.value = isShow
    }

    //微信登录
    fun fetchWechatLogin(accessToken: String, onError: (() -> Unit)? = null) {
        // Same guard as the phone login, but tracked through its own job.
        if (wechatLoginJob?.isActive.orDef()) return
        pageLoadingShow.value = true
        wechatLoginJob = launch(
            block = {
                loginResult.value = RetrofitClient.API_SERVICE.wechatLogin(accessToken).apiData()
                    .also {
                        if (it.isFirstLogin.orDef()) {
                            GameReportHelper.onEventRegister("微信", true)
                            SadaDatabase.getInstance().mediaPlayRecordDao().updateRecordBelong(it.sadaUserId ?: "-1")
                        }
                    }
                "last_login_type".putSpValue(2)
            },
            error = {
                pageLoadingShow.value = false
                onError?.invoke()
            }
        )
    }

    /**
     * 合并历史记录
     */
    fun mergeHistory(invoke: () -> Unit) {
        // Both outcomes hide loading and run invoke, so the caller carries on whether or not the
        // merge succeeded.
        launch(
            block = {
                RetrofitClient.API_SERVICE.mergeHistory().apiData()
                pageLoadingShow.value = false
                invoke.invoke()
            },
            error = {
                pageLoadingShow.value = false
                invoke.invoke()
            }
        )
    }

    //新用户引导，失败时置空
    fun getUserGuide() {
        launch(
            block = {
                userGuide.value = RetrofitClient.API_SERVICE.newUserGuide().apiData()
            },
            error = {
                userGuide.value = null
            }
        )
    }
}
