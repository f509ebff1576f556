/*
 * Loads the VIP package list from the API into vipItemLiveList and reports progress through
 * loadingState. getVipPack runs the request through executeTask, and the second block passed to it
 * is used here as the error path.
 */
package com.zennefen.music.ui.vip

import androidx.lifecycle.MutableLiveData
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.net.RetrofitClient

class VipPayModel: BaseViewModel() {

    val vipItemLiveList = MutableLiveData<List<VipItemData>?>()

    fun getVipPack() {
        executeTask({
            loadingState.value = LoadStatus.LOADING
            val apiBean = RetrofitClient.getApiGather.getVipPack()
            val data = apiBean?.apiData()
            // A null response or null apiData gives LOADING_NO_DATA and leaves the list's earlier
            // value untouched.
            if (data != null) {
                vipItemLiveList.value = data
                loadingState.value = LoadStatus.LOADING_SUCCESS
            } else {
                loadingState.value = LoadStatus.LOADING_NO_DATA
            }
        }, {
            loadingState.value = LoadStatus.LOADING_ERROR
        })
    }

}
