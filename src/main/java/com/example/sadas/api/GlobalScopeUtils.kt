/*
 * Sends the device token with the stored user id through lanuch, so it cancels any unfinished
 * launched block.
 */
package com.example.sadas.api

import com.example.sadas.store.getUserId

object GlobalScopeUtils {

    fun pushToken(deviceToken: String){
        lanuch {
            val userId = getUserId()
            RetrofitClient.API_SERVICE.pushToken(deviceToken,userId).apiData()
        }
    }
}
