/*
 * One shared Gson serializes any value; null input gives the text null.
 */
package com.lanbetix.common.zennefen.utils

import com.google.gson.Gson

object JsonUtil {
    val gson = Gson()

    fun jsonFromObject(any: Any?): String = gson.toJson(any)
}
