/*
 * Parses JSON into typed objects with the shared gson instance. On empty or unparsable input it
 * returns an empty list or null instead of throwing.
 */
package com.lanbetix.common.zennefen.utils

import android.text.TextUtils
import com.google.gson.JsonParser

object JsonUtils {
    fun <T> readJsonArray(json: String?, clazz: Class<T>?): MutableList<T> {
        if (TextUtils.isEmpty(json)) return mutableListOf()

        // Elements are added as they parse, so a failure partway keeps those decoded before it.
        // Input that is not an array yields an empty list.
        var list = mutableListOf<T>()
        try {
            var parser = JsonParser()
            var jsonArray = parser.parse(json).asJsonArray
            for (o in jsonArray) {
                list.add(JsonUtil.gson.fromJson(o, clazz))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun <T> objectFromJson(json: String?, clazz: Class<T>?): T? {
        return if (TextUtils.isEmpty(json)) null else try {
            JsonUtil.gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
