/*
 * Keeps the login session, device identifiers and chosen language under fixed keys through
 * getSpValue and putSpValue, alongside in-memory top-level vars for app-wide switches, reward
 * counts and ad ids. saveLoginStore writes the session, posts true on "user_login_state_changed",
 * tags the analytics user and hands the token to the music module, while clearLoginStore undoes
 * each step. isLogin is derived from the token, so it turns false once clearLoginStore stores an
 * empty token. getReportId and the default language read enableShortVideoModule, so they depend on
 * its value at call time.
 */
package com.example.sadas.store

import com.bytedance.applog.AppLog
import com.example.sadas.SadaApplication
import com.example.sadas.api.domain.LoginResultApiData
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

var isMusicOpen: Boolean? = false
/**
 * An empty result means no session, which is exactly what isLogin tests.
 */
fun getUserToken(): String {
    return getSpValue("user_token_key", "")
}

/**
 * "-1" comes back only while the key has never been written; after clearLoginStore it holds "".
 */
fun getUserId(): String {
    return getSpValue("user_id_key", "-1")
}

fun getOAID(): String {
    return getSpValue("sada_oaid","-1")
}

fun getIMEI(): String {
    return getSpValue("sada_imie","-1")
}

/**
 * With the short-video module off this is always device_id_key. With it on, OAID wins unless it is
 * the "-1" default, e.g. OAID "-1" falls back to device_id_key.
 */
fun getReportId(): String {
    return if(!enableShortVideoModule){
        getSpValue("device_id_key", "")
    }else {
        if(getOAID()!="-1"){
            getOAID()
        }
        else{
            getSpValue("device_id_key", "")
        }
    }

}

fun isLogin(): Boolean {
    return getUserToken().isNotEmpty()
}

/**
 * The module flag only picks the default, "zh" when off and "uy" when on; any stored language
 * wins.
 */
fun getUserLanguage(): String {
    return getSpValue("user_language_key", if(!enableShortVideoModule){
        "zh"
    }else{
        "uy"
    })
}


fun isUy(): Boolean {
    return getUserLanguage() == "uy"
}

/**
 * The values are stored before the event is posted, so listeners that call isLogin already see
 * true; a null isOn or isMember is stored as false.
 */
fun saveLoginStore(loginResultApiData: LoginResultApiData) {
    putSpValue("user_token_key", loginResultApiData.token)
    putSpValue("user_id_key", loginResultApiData.sadaUserId)
    putSpValue("teenagers_model_is_open", loginResultApiData.isOn ?: false)
    putSpValue("is_member", loginResultApiData.isMember ?: false)
    LiveEventBus.get("user_login_state_changed", Boolean::class.java).post(true)
    MobclickAgent.onProfileSignIn(loginResultApiData.sadaUserId)
    AppLog.setUserUniqueID(loginResultApiData.sadaUserId)
    if (loginResultApiData.isOn == true) {
        SadaApplication.application.changeTeenagersModelRestartApp()
    }

    SadaApplication.mainMusicModule?.saveTokenStore(
        loginResultApiData.token,
        loginResultApiData.isMember ?: false
    )
}

/**
 * The old teenager flag is read before it is reset to false, so the app restarts only if the mode
 * was on.
 */
fun clearLoginStore() {
    putSpValue("user_token_key", "")
    putSpValue("user_id_key", "")
    val isOpen = getSpValue("teenagers_model_is_open", false)
    putSpValue("teenagers_model_is_open", false)
    putSpValue("is_member", false)
    LiveEventBus.get("user_login_state_changed", Boolean::class.java).post(false)
    MobclickAgent.onProfileSignOff()
    AppLog.setUserUniqueID(null)
    if (isOpen) {
        SadaApplication.application.changeTeenagersModelRestartApp()
    }
    SadaApplication.mainMusicModule?.clearMusicLoginStore()
}

var apiTimestampAndLocalLimit = 0L
var recommendScrollY = 0//推荐页面滚动的距离。
var recommendIconIsShow = false
var sadaSelfAdvTimes = 0
var homeIconType = -1

var ifFetchShortVideoEnableState = false

/**
 * These flags are in memory only and start false on each process start.
 */
var enableShortVideoModule = false

var enableCommentModule = false

var audioBookRewardTimes: Int = 1
var dramaRewardTimes: Int = 1
var bookRewardTimes: Int = 1

var ATT_LOG_SWITCH = false

var warmStartSwitch = false

var warmStartDisplaySecond = 300

var isHotStartApp = false

var csjAppId = "YOUR_CSJ_APP_ID"
var csjAdvSplashId = "YOUR_CSJ_SPLASH_ID"
var csjAdvVideoId = "YOUR_CSJ_VIDEO_ID"
var csjAdvNovelPageId = "YOUR_CSJ_NOVEL_PAGE_ID"

var csjDdAdvCodeId = "YOUR_CSJ_DD_ADV_CODE_ID"

// Property forms of the getters above, as the callers read them.
val userToken: String @JvmName("userTokenValue") get() = getUserToken()
val userId: String @JvmName("userIdValue") get() = getUserId()
val oaid: String @JvmName("oaidValue") get() = getOAID()
val reportId: String @JvmName("reportIdValue") get() = getReportId()
val userLanguage: String @JvmName("userLanguageValue") get() = getUserLanguage()
val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()
val isUy: Boolean @JvmName("isUyValue") get() = isUy()

/**
 * The var homeIconType already owns the JVM getter getHomeIconType, so this function needs another
 * name; the same holds for the scroll getter, the scroll setter and the reward getter below.
 */
@JvmName("homeIconTypeValue")
fun getHomeIconType() = homeIconType

@JvmName("recommendScrollYValue")
fun getRecommendScrollY() = recommendScrollY

@JvmName("recommendScrollYSet")
fun setRecommendScrollY(y: Int) {
    recommendScrollY = y
}

@JvmName("bookRewardTimesValue")
fun getBookRewardTimes() = bookRewardTimes
