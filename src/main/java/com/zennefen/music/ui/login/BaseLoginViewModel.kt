/*
 * Wraps the account network calls used by the login screens (quick login, SMS code sending,
 * account cancellation, phone rebinding and code validation) in tasks started through executeTask.
 * Each call sends a request through RetrofitClient.getApiGather and unwraps the reply with
 * apiData. It then reports the outcome by setting a LiveData field, posting an event on Bus, or
 * invoking an optional onError callback. All methods share the inherited showLoading flag, setting
 * it on as work begins and off on both the success and the failure path. Only quick login keeps
 * its Job, so only it refuses to start while a previous attempt is still active.
 */
package com.zennefen.music.ui.login

import androidx.lifecycle.MutableLiveData
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.constant.LoginType
import com.lanbetix.common.zennefen.manager.saveUserFullPhone
import com.lanbetix.common.zennefen.manager.saveUserPhone
import com.lanbetix.common.zennefen.manager.storeLoginInfo
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.LoginData
import com.lanbetix.common.zennefen.net.bean.PhoneBindData
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.MMKVUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Declared open so concrete login view models can extend it and reuse these calls.
 */
open class BaseLoginViewModel : BaseViewModel() {

    /**
     * Holds the quick-login task; fetchVerifyQuickLogin reads it to drop repeated calls while it
     * is active and replaces it with each new task.
     */
    var loginJob: Job? = null

    /**
     * Pair of a success flag and text: on success the text is the phone number the code was sent
     * to, on failure it is the error message.
     */
    val sendSmsResult = MutableLiveData<Pair<Boolean, String>>()

    /**
     * Set to true only after the cancellation request succeeds; nothing here sets it to false.
     */
    val loginOffResult = MutableLiveData<Boolean>()

    /**
     * Set to true only after the code validates; nothing here sets it to false.
     */
    val recValidateResult = MutableLiveData<Boolean>()

    /***
     * 账号登录
     */
    fun fetchVerifyQuickLogin(
        type: String,
        phone: String = "",
        code: String = "",
        token: String = "",
        opToken: String = "",
        operator: String = "",
        wxCode: String = "",
        onError: (() -> Unit)? = null,
    ) {
        // A null or finished job lets a new attempt through; an active one makes this call return
        // before loading is shown or any request is sent.
        if (loginJob?.isActive == true) {
            return
        }
        changeLoadingShow(true)
        // Every key is sent even when unused, so a WeChat login sends phone and code as empty
        // strings. Privacy consent is stored before the request, and the login data and type are
        // stored before the 100 ms delay and the login_success and CLOSE_ALL_LOGIN_DIALOG posts.
        loginJob = executeTask(
            action = {
                agreePrivacyPolicy()
                val loginData: LoginData? = RetrofitClient.getApiGather.verifyQuickLogin(
                    buildJsonRequestBody(mapOf(
                        "type" to type,
                        "phone" to phone,
                        "code" to code,
                        "wx_code" to wxCode,
                        "token" to token,
                        "opToken" to opToken,
                        "operator" to operator
                    ))
                ).apiData()
                storeLoginInfo(loginData)
                MMKVUtil.put(LoginType.LOGIN_TYPE, type)
                delay(100)
                Bus.post<Boolean>("login_success", true)
                Bus.post<Boolean>("CLOSE_ALL_LOGIN_DIALOG", true)

                changeLoadingShow(false)
                BigDataUtil.uploadOnClickEvent("slogIn", JSONObject().apply {
                    // Reported as wx only when type equals LoginType.WE_CHAT; any other type is
                    // reported as Phone.
                    put(
                        "sloginType",
                        if (type == LoginType.WE_CHAT) "wx" else "Phone"
                    )
                    put("from", BaseApplicationManager.loginType)
                    put("sloginStatus", "1")
                })
            },
            onFailure = {
                onError?.invoke()
                changeLoadingShow(false)
                BigDataUtil.uploadOnClickEvent("slogIn", JSONObject().apply {
                    put(
                        "sloginType",
                        if (type == LoginType.WE_CHAT) "wx" else "Phone"
                    )
                    put("from", BaseApplicationManager.loginType)
                    // The failure event matches the success one except that sloginStatus is 0.
                    put("sloginStatus", "0")
                })
            }
        )
    }


    /**
     * 设置请求状态
     */
    fun changeLoadingShow(isShow: Boolean) {
        // Sets the LiveData value directly, so callers must be on the main thread.
        showLoading.value = isShow
    }

    /***
     * 发送验证码
    ***/
    fun sendSms(phone: String) {
        // Loading is switched on inside the task rather than before it. On failure, a missing
        // message becomes the text "null" through toString.
        executeTask(
            action = {
                changeLoadingShow(true)
                RetrofitClient.getApiGather.sendSms(type = 1, phone).apiData()
                sendSmsResult.value = Pair(true, phone)
                changeLoadingShow(false)
            },
            onFailure = {
                changeLoadingShow(false)
                sendSmsResult.value = Pair(false, it.message.toString())
            }
        )
    }

    /**
     * 设置已同意隐私协议
     */
    fun agreePrivacyPolicy() {
        // This flag is only ever set to true here; fetchVerifyQuickLogin calls this before its
        // login request.
        MMKVUtil.put("agree_privacy_policy_key", true)
    }


    /**
     * 注销
    ***/
    fun logOut(code: String) {
        // Sets the loading flag by hand in both blocks.
        executeTask(
            action = {
                showLoading.value = true
                RetrofitClient.getApiGather.loginOff(code).apiData()
                loginOffResult.value = true
                showLoading.value = false
            },
            onFailure = {
                showLoading.value = false
            }
        )
    }

    /***
     * 替换手机号
     */
    fun replaceMobPhone(
        token: String,
        opToken: String,
        operator: String,
        onError: (() -> Unit)? = null,
    ) {
        // A null reply stores empty strings for both phone fields, and bind_success is still
        // posted after the 100 ms delay.
        executeTask(
            action = {
                showLoading.value = true
                val data: PhoneBindData? = RetrofitClient.getApiGather.replaceMobPhone(
                    token = token,
                    opToken = opToken,
                    operator = operator
                ).apiData()
                saveUserPhone(data?.phone ?: "")
                saveUserFullPhone(data?.fullphone ?: "")
                //保存绑定替换三网手机号
                delay(100)
                Bus.post<Boolean>("bind_success", true)
                showLoading.value = false
            },
            onFailure = {
                showLoading.value = false
                onError?.invoke()
            })
    }

    /***
     *  原手机号替换手机号
     */
    fun replaceCodePhone(phone: String, code: String, onError: (() -> Unit)? = null) {
        // Same flow as replaceMobPhone, but the new number is identified by phone and SMS code
        // instead of token, opToken and operator.
        executeTask(
            action = {
                showLoading.value = true
                val data: PhoneBindData? = RetrofitClient.getApiGather.replaceCodePhone(
                    phone = phone,
                    code = code
                ).apiData()
                saveUserPhone(data?.phone ?: "")
                saveUserFullPhone(data?.fullphone ?: "")
                //保存绑定替换普通手机号
                delay(100)
                Bus.post<Boolean>("bind_success", true)
                showLoading.value = false
            },
            onFailure = {
                showLoading.value = false
                onError?.invoke()
            })
    }

    /**
     * 校验手机号验证码
     */
    fun recValidate(phone: String, code: String, onError: (() -> Unit)? = null) {
        // Only success is reported through recValidateResult; failure goes to onError, so
        // observers never receive false from this call.
        executeTask(
            action = {
                showLoading.value = true
                RetrofitClient.getApiGather.recValidate(phone = phone, code = code).apiData()
                recValidateResult.value = true
                showLoading.value = false
            },
            onFailure = {
                showLoading.value = false
                onError?.invoke()
            })
    }
}
