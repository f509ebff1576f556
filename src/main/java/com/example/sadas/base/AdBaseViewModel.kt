/*
 * Serves ad requests for view models: adSwitch asks the server whether an ad of a given ad type
 * and content type is on and passes the Boolean to a callback, while addAdInfo posts the same pair
 * without using the reply.
 */
package com.example.sadas.base

import com.example.sadas.api.RetrofitClient
import com.example.sadas.store.enableShortVideoModule
import com.lzx.starrysky.utils.orDef

open class AdBaseViewModel : BaseViewModel() {
    fun adSwitch(adType: Int, contentType: Int, isShowLoading: Boolean? = false, invoke: (Boolean) -> Unit) {
        launch({
            // With the short video module off, ad type 1 and content type 4 are always disabled
            if (!enableShortVideoModule && (adType == 1 || contentType == 4)) {
                invoke(false)
                return@launch
            }
            // A null isShowLoading counts as false, and the loading flag is cleared only after
            // invoke has run.
            if (isShowLoading.orDef(false)) pageLoadingShow.value = true
            val result = RetrofitClient.API_SERVICE.adSwitch(buildJsonRequestBody(mapOf("adType" to adType, "contentType" to contentType))).apiData()
            invoke.invoke(result)
            if (isShowLoading.orDef(false)) pageLoadingShow.value = false
        }, {
            // The second block also answers false, so the caller gets a result on both paths.
            invoke.invoke(false)
            if (isShowLoading.orDef(false)) pageLoadingShow.value = false
        })
    }
    fun addAdInfo(adType: Int,contentType: Int) {
        launch({
            RetrofitClient.API_SERVICE.addAdInfo(buildJsonRequestBody(mapOf("adType" to adType,"contentType" to contentType))).apiData()
        })
    }
}
