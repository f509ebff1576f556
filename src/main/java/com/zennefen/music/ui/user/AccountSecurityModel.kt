/*
 * Holds the WeChat bind and unbind actions for a screen to observe. Each runs through executeTask
 * and raises showLoading before the request, then lowers it after the result is posted or in the
 * second block.
 */
package com.zennefen.music.ui.user

import androidx.lifecycle.MutableLiveData
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.WxBindData

class AccountSecurityModel:BaseViewModel() {
    var bindWeChatResult = MutableLiveData<WxBindData>()
    var unBindWeChatResult = MutableLiveData<Boolean>()

    fun bindWeChat (code:String) {
        executeTask({
            showLoading.value = true
            // The bind data is posted only after apiData() returns, and the loading flag is
            // cleared after that.
            val data = RetrofitClient.getApiGather.bindWeChat(code).apiData()
            bindWeChatResult.value = data
            showLoading.value = false
        }, {
            showLoading.value = false
        }, displayError = true)
    }

    fun unBindWeChat() {
        executeTask({
            showLoading.value = true
            // The response value is not used, and true is posted only once this call returns.
            RetrofitClient.getApiGather.unBindWeChat().apiData()
            unBindWeChatResult.value = true
            showLoading.value = false
        }, {
            showLoading.value = false
        }, displayError = true)
    }


}
