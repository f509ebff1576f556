/*
 * Reads and writes typed values in one private SharedPreferences file, choosing the typed getter
 * or putter from the runtime type of the default or stored value. The key constants name the
 * entries that callers use. The String extensions let a key constant call the same two functions
 * directly. resetDefByAppColdStart writes two switch keys back to true.
 */
package com.example.sadas.utils

import android.content.Context
import com.example.sadas.SadaApplication

const val LOGIN_TIP_DIALOG_TIME = "login_tip_dialog_time"
const val PAY_VIP_TIP_DIALOG_TIME = "pay_vip_tip_dialog_time"
const val RENEW_VIP_TIP_DIALOG_TIME = "renew_vip_tip_dialog_time"
const val NOVEL_COLLECT_TODAY_REMIND_TIME = "novel_collect_today_remind_time"
const val NOVEL_COLLECT_TODAY_REMIND_VALUE = "novel_collect_today_remind_value"
const val TASK_COMPLETION_TIP_SWITCH = "task_completion_tip_switch"
const val API_LOCAL_TIMESTAMP_LIMIT = "api_local_timestamp_limit"
const val AGREE_PRIVACY_POLICY_KEY = "agree_privacy_policy_key"
const val IS_FIRST_OPEN_APP = "is_first_open_app"
const val TEENAGERS_MODEL_IS_OPEN = "teenagers_model_is_open"
private const val SP_SADA = "sp_sada"
const val READ_BOOK_IS_NIGHT_MODEL = "read_book_is_night_model"
const val READ_BOOK_STYLE = "read_style"
const val READ_TITLE_TEXT_SIZE = "read_title_text_size"
const val READ_TEXT_SIZE = "read_text_size"
const val USER_LANGUAGE_KEY = "user_language_key"
const val HOME_TAB_ID_S = "home_tab_id_s"
const val PLAY_ACTIVITY_SHOW_WATCH_VIDEO_GET_VIP_TIP_TIME =
    "play_activity_show_watch_video_get_vip_tip_time"
const val MUSIC_FIRST_OPEN = "MUSIC_FIRST_OPEN"
const val MUSIC_NOT_NOTICE = "MUSIC_NOT_NOTICE"
const val SADA_OAID = "sada_oaid"
const val SADA_IMIE = "sada_imie"
const val SADA_REPORT_APP_LIST_TIME = "sada_report_app_list_time"
const val SHOW_SADA_SELF_ADV_TIMES = "show_sada_self_adv_times"
const val SHOW_SADA_SELF_ADV_TIMES_DATE = "show_sada_self_adv_times_date"
const val GUIDE_DISPLAY_PREFIX_KEY = "guide_display_prefix_key"
const val CHOOSE_USER_INFO_DISPLAY_KEY = "choose_user_info_display_key"
const val FEEDBACK_REPLY_UNREAD_KEY = "feedback_reply_unread_key"
const val STOP_WHEN_PLAY_END_KEY = "stop_when_play_end_key"

/**短视频开关*/
const val SHORT_VIDEO_SWITCH_KEY = "short_video_switch_key"

/**听故事开关*/
const val LISTEN_STORY_SWITCH_KEY = "listen_story_switch_key"

/**冷启动时，起始值：*/
private const val taskWidgetSwitchDef = true

/**极光推送ID*/
const val J_PUSH_REGISTRATION_ID_KEY = "j_push_registration_id_key"

/**阅读最新一条消息推送*/
const val READ_NEWEST_MESSAGE_ID_KEY = "read_newest_message_id_key"

const val USER_ID_KEY = "user_id_key"
const val USER_TOKEN_KEY = "user_token_key"
const val DEVICE_ID_KEY = "device_id_key"
const val LAST_LOGIN_PHONE = "last_login_phone"
const val LAST_LOGIN_TYPE = "last_login_type"
const val IS_MEMBER = "is_member"

/**
 * Sets are cast unchecked to Set<String>, so a default holding other element types is not caught
 * here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getSpValue(key: String, defaultVal: T): T {
    val sp =
        SadaApplication.getApplication().getSharedPreferences(SP_SADA, Context.MODE_PRIVATE)
    // The default decides which getter runs, so it must match the type the key was written with:
    // reading an Int-written key with a default such as 0L makes SharedPreferences throw a
    // ClassCastException. A null default matches no branch and reaches the exception.
    return when (defaultVal) {
        is Boolean -> sp.getBoolean(key, defaultVal) as T
        is String -> sp.getString(key, defaultVal) as T
        is Int -> sp.getInt(key, defaultVal) as T
        is Long -> sp.getLong(key, defaultVal) as T
        is Float -> sp.getFloat(key, defaultVal) as T
        is Set<*> -> sp.getStringSet(key, defaultVal as Set<String>) as T
        else -> throw IllegalArgumentException("Unrecognized default value $defaultVal")
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> putSpValue(key: String, value: T) {
    val sp =
        SadaApplication.getApplication().getSharedPreferences(SP_SADA, Context.MODE_PRIVATE)
    // apply() updates the in-memory preferences at once and writes to disk in the background; each
    // put branch yields the editor, so apply runs on it.
    with(sp.edit()) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
            else -> throw UnsupportedOperationException("Unrecognized value $value")
        }.apply()
    }
}

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level getSpValue, which
 * compiles to the same name and parameter types.
 */
@JvmName("getSpValueOfKey")
fun <T> String.getSpValue(defaultVal: T): T = getSpValue(this, defaultVal)

@JvmName("putSpValueOfKey")
fun <T> String.putSpValue(value: T) = putSpValue(this, value)

/**
 * 冷启动时：将短视频和听故事开关重置为打开
 * */
fun resetDefByAppColdStart() {
    // Both switches are forced open on every call, whatever the user set before.
    putSpValue(SHORT_VIDEO_SWITCH_KEY, true)
    putSpValue(LISTEN_STORY_SWITCH_KEY, true)
}
