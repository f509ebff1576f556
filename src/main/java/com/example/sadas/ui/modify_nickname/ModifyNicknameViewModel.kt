/*
 * Sends a new nickname to modifyUserInfo and reports the outcome through modifyNicknameResult.
 * Calls made while an earlier request is still active are ignored. On success, true is posted on
 * the user_info_update event bus channel before loading is cleared.
 */
package com.example.sadas.ui.modify_nickname

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RequestOperateResult
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job

class ModifyNicknameViewModel : BaseViewModel() {
    private var modifyNicknameJob: Job? = null

    val modifyNicknameResult = MutableLiveData<RequestOperateResult>()

    fun fetchModifyNickname(nickname: String) {
        if (modifyNicknameJob?.isActive.orDef()) {
            return
        }
        pageLoadingShow.value = true
        modifyNicknameJob = launch({
            RetrofitClient.API_SERVICE.modifyUserInfo(null, nickname).apiData()
            LiveEventBus.get("user_info_update", Boolean::class.javaObjectType).post(true)
            pageLoadingShow.value = false
            modifyNicknameResult.value = RequestOperateResult(true)
        }, {
            pageLoadingShow.value = false
            // A failure carries only operateSuccess false, with no message.
            modifyNicknameResult.value = RequestOperateResult(false)
        })
    }
}
