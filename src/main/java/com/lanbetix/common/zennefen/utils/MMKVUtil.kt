/*
 * Wraps one default MMKV instance as a typed key-value store, using Gson JSON for values that are
 * not primitives, strings or byte arrays. init must run first, because every method reads the
 * lateinit mmkv field. put chooses an encoding from the value's runtime type, and the readers
 * choose a decoder from the requested type, so a read must ask for the type that was written.
 */
package com.lanbetix.common.zennefen.utils

import android.app.Application
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MMKVUtil {
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mmkv: MMKV

    /**
     * Renamed on the JVM so it does not clash with the getter Kotlin generates for the public mmkv
     * property.
     */
    @JvmName("mmkvOf")
    fun getMmkv(): MMKV = mmkv

    /**
     * 初始化 MMKV
     */
    fun init(application: Application) {
        MMKV.initialize(application)
        mmkv = MMKV.defaultMMKV()
    }

    /**
     * 存储数据
     * @param key 键
     * @param value 值（支持基本类型和对象）
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value.toString())
            is String -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else -> {
                // 对象类型通过 Gson 序列化为 JSON 字符串存储
                val jsonString = Gson().toJson(value)
                mmkv.encode(key, jsonString)
            }
        }
    }

    /**
     * 获取数据
     * @param key 键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    inline fun <reified T> get(key: String, defaultValue: T? = null): T? {
        // Branches on the reified type; with no default supplied, primitives fall back to false,
        // 0, 0L, 0f or an empty string.
        return when (T::class) {
            Boolean::class -> mmkv.decodeBool(key, defaultValue as? Boolean ?: false) as T
            Int::class -> mmkv.decodeInt(key, defaultValue as? Int ?: 0) as T
            Long::class -> mmkv.decodeLong(key, defaultValue as? Long ?: 0L) as T
            Float::class -> mmkv.decodeFloat(key, defaultValue as? Float ?: 0f) as T
            Double::class -> mmkv.decodeString(key, defaultValue as? String)?.toDouble() as? T ?: (defaultValue as? Double) as T?
            String::class -> mmkv.decodeString(key, defaultValue as? String ?: "") as T
            ByteArray::class -> mmkv.decodeBytes(key, defaultValue as? ByteArray) as T
            else -> {
                // 对象类型
                val jsonString = mmkv.decodeString(key)
                // An absent or empty entry returns the default, or throws IllegalArgumentException
                // when none was given; a Gson parse failure is handled the same way.
                if (jsonString.isNullOrEmpty()) {
                    defaultValue ?: throw IllegalArgumentException("No default value provided for non-primitive type ${T::class.simpleName}")
                } else {
                    try {
                        Gson().fromJson(jsonString, T::class.java)
                    } catch (e: Exception) {
                        // 反序列化失败，返回默认值
                        defaultValue ?: throw IllegalArgumentException("Failed to deserialize JSON for ${T::class.simpleName}. No default value provided.")
                    }
                }
            }
        }
    }

    fun decodeInt(key: String, defaultValue: Int = 0): Int = mmkv.decodeInt(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = mmkv.decodeBool(key, defaultValue)

    inline fun <reified T> getOrDefault(key: String, defaultValue: T): T = get(key, defaultValue) ?: defaultValue

    // 按类型读取 基本类型按其编码读取 其他类型为 JSON
    @Suppress("UNCHECKED_CAST")
    fun <T> decodeObject(key: String, clazz: Class<T>, defaultValue: T): T = when (clazz) {
        // Matches both the primitive and the boxed Class objects, so callers may pass either.
        // Double has no branch here and goes through Gson, which parses a stored "1.5" as 1.5.
        Int::class.java, Int::class.javaObjectType -> mmkv.decodeInt(key, defaultValue as Int) as T
        Boolean::class.java, Boolean::class.javaObjectType -> mmkv.decodeBool(key, defaultValue as Boolean) as T
        Long::class.java, Long::class.javaObjectType -> mmkv.decodeLong(key, defaultValue as Long) as T
        String::class.java -> (mmkv.decodeString(key) ?: defaultValue) as T
        else -> mmkv.decodeString(key)?.let { Gson().fromJson(it, clazz) } ?: defaultValue
    }

    /**
     * 删除数据
     * @param key 键
     */
    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * 清空所有数据
     */
    fun clear() {
        // Removes every key in the default instance, not only keys written through put.
        mmkv.clearAll()
    }
}
