/*
 * Asks the server whether ads are switched on for adType 2 and contentType 1, then hands the
 * returned flag to onResult. Nothing here catches a request failure.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel

internal suspend fun adSwitchBody(onResult: (Boolean) -> Unit) {
    onResult.invoke(
        RetrofitClient.API_SERVICE.adSwitch(
            BaseViewModel.buildJsonRequestBody(
                mapOf<String, Int>(
                    "adType" to 2,
                    "contentType" to 1
                )
            )
        ).apiData()
    )
}
