// Stand-in for MMKV (com.tencent.mmkv, served AAR whose native library can't load on the JVM): the members MMKVUtil
// uses, stored in SharedPreferences (byte arrays as Base64 text).
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.File

class MMKV private constructor(private val sp: SharedPreferences) {
    private fun put(f: SharedPreferences.Editor.() -> Unit) = sp.edit().apply(f).commit()

    fun encode(key: String, value: Boolean) = put { putBoolean(key, value) }
    fun encode(key: String, value: Int) = put { putInt(key, value) }
    fun encode(key: String, value: Long) = put { putLong(key, value) }
    fun encode(key: String, value: Float) = put { putFloat(key, value) }
    fun encode(key: String, value: String?) = put { putString(key, value) }
    fun encode(key: String, value: ByteArray?) = put { putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }) }

    /**
     * Reading a key as another type than it was written with throws ClassCastException here, as
     * SharedPreferences does, whereas MMKV does not throw.
     */
    fun decodeBool(key: String, defaultValue: Boolean) = sp.getBoolean(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int) = sp.getInt(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long) = sp.getLong(key, defaultValue)
    fun decodeFloat(key: String, defaultValue: Float) = sp.getFloat(key, defaultValue)
    fun decodeString(key: String, defaultValue: String? = null): String? = sp.getString(key, defaultValue)
    fun decodeBytes(key: String, defaultValue: ByteArray?): ByteArray? =
        sp.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defaultValue

    fun removeValueForKey(key: String) = put { remove(key) }
    fun clearAll() = put { clear() }

    companion object {
        private lateinit var context: Context

        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return File(context.filesDir, "mmkv").absolutePath
        }

        fun defaultMMKV() = MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }
}
