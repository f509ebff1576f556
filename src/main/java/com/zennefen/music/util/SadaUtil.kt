/*
 * Provides MMKV-backed storage helpers, user token and session wrappers, an activity shutdown
 * helper, background Room writes for failed event reports, and string constants for passing data
 * between the music and sada modules. put and get both go through MMKVUtil. get picks an MMKV
 * decoder from the reified type and falls back to Gson JSON for any other type. The report helpers
 * start fire-and-forget IO coroutines.
 */
package com.zennefen.music.util

import com.google.gson.Gson
import com.zennefen.music.manager.MediaManager
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.manager.ActivityManager
import com.lanbetix.common.zennefen.manager.clearUserInfo
import com.lanbetix.common.zennefen.manager.saveUserToken
import com.lanbetix.common.zennefen.net.bean.EventData
import com.lanbetix.common.zennefen.utils.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SadaUtil {

    fun put(key: String, value: Any?) {
        MMKVUtil.put(key, value)
    }

    /**
     * Primitive reads fall back to a zero-like value when defaultValue is null or of another type,
     * so get<Int>("k") returns 0 for a missing key. Object types return defaultValue, or throw
     * IllegalArgumentException when the stored JSON is empty or fails to parse.
     */
    inline fun <reified T : Any?> get(key: String, defaultValue: T? = null): T? {
        val mmkv = MMKVUtil.mmkv
        return when (T::class) {
            Boolean::class -> mmkv.decodeBool(key, defaultValue as? Boolean ?: false) as T
            Int::class -> mmkv.decodeInt(key, defaultValue as? Int ?: 0) as T
            Long::class -> mmkv.decodeLong(key, defaultValue as? Long ?: 0L) as T
            Float::class -> mmkv.decodeFloat(key, defaultValue as? Float ?: 0f) as T
            // Doubles are stored as strings and parsed here. When no string is stored,
            // defaultValue as? String is null, so the Double default is returned.
            Double::class -> (mmkv.decodeString(key, defaultValue as? String)?.toDouble() ?: defaultValue as? Double) as T
            String::class -> mmkv.decodeString(key, defaultValue as? String ?: "") as T
            ByteArray::class -> mmkv.decodeBytes(key, defaultValue as? ByteArray) as T
            else -> {
                // 尝试解析为 Object（使用 Gson 反序列化）
                val gson = Gson()
                val json = mmkv.decodeString(key)
                if (json.isNullOrEmpty()) {
                    // 如果字符串为空
                    return defaultValue ?: throw IllegalArgumentException("No default value provided for non-primitive type ${T::class.simpleName}")
                }
                try {
                    // 反序列化时明确指定类型
                    return gson.fromJson<T>(json, T::class.java)
                } catch (e: Exception) {
                    // 如果反序列化失败，返回默认值
                    return defaultValue ?: throw IllegalArgumentException("Failed to deserialize JSON for ${T::class.simpleName}. No default value provided.")
                }
            }
        }
    }


    fun saveTokenStore(token: String?, isMember: Boolean) {
        saveUserToken(token ?: "", isMember)
    }

    fun clearMusicUserInfo() {
        clearUserInfo()
    }

    fun finishAllMusicActivity() {
        // Exceptions are swallowed, and if finishAllActivities throws, pause is skipped.
        try {
            ActivityManager.finishAllActivities()
            MediaManager.pause()
        } catch (e: Exception) {
        }
    }

    fun addFailedReportData(eventData: Any) {
        // Each call starts a new unscoped coroutine, so the insert finishes after this returns and
        // cannot be awaited. Arguments that are not EventData are ignored.
        CoroutineScope(Dispatchers.IO).launch {
            if (eventData is EventData) {
                BaseApplicationManager.zennefenRoom.eventUploadDao().addEvent(eventData)
            }
        }
    }
    fun deleteFailedReportData(eventData: Any) {
        CoroutineScope(Dispatchers.IO).launch {
            if (eventData is EventData) {
                BaseApplicationManager.zennefenRoom.eventUploadDao().deleteEvent(eventData)
            }
        }
    }

    // SADA 相关常量
    val ACTION_FROM = "ACTION_FROM"
    val F_PUSH_SADA = "push_sada_module"       // music 告诉 sada，当前推送的数据来源
    val F_SHARE_SADA = "share_sada_module"     // music 告诉 sada，当前分享的数据来源
    val F_PUSH_MUSIC = "push_music_module"     // sada 告诉 music，当前推送的数据来源
    val F_SHARE_MUSIC = "share_music_module"   // sada 告诉 music，当前分享的数据来源

    val ACTION_TO = "ACTION_TO"
    val TO_MAIN_SADA_ACTIVITY = "TO_MAIN_SADA_ACTIVITY"      // 打开 sada App 主页
    val TO_MAIN_MUSIC_ACTIVITY = "TO_MAIN_MUSIC_ACTIVITY"    // 打开 Music App 主页

    // 音乐默认打开 SADA App 相关常量
    const val MUSIC_DEFAULT_OPEN_SADA = "MUSIC_DEFAULT_OPEN_SADA"
}
