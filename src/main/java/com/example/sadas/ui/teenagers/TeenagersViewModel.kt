/*
 * Switches the isOn setting on the server with a password and then sets refreshStatus so observers
 * can reload.
 */
package com.example.sadas.ui.teenagers

import androidx.lifecycle.MutableLiveData

import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel

class TeenagersViewModel : BaseViewModel() {
    val refreshStatus: MutableLiveData<Boolean> = MutableLiveData()
    fun changeIsOn(isOn: Boolean, passWord: String) {
        // refreshStatus is set only after apiData() returns, while the error and cancel paths just
        // clear the loading flag.
        launch(block = {
            pageLoadingShow.value = true
            RetrofitClient.API_SERVICE.changeIsOn(
                buildJsonRequestBody(mapOf("isOn" to isOn, "passWord" to passWord))
            ).apiData()
            refreshStatus.value = true
            pageLoadingShow.value = false
        }, error = {
            pageLoadingShow.value = false
        }, cancel = {
            pageLoadingShow.value = false
        })
    }
}
