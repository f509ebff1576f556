/*
 * Fetches the VIP package list through RetrofitClient inside executeTask and publishes it on
 * vipItemLiveList. The loading status goes to loadingState only when the caller asks for it, so a
 * silent refresh leaves the page status untouched.
 */
package com.zennefen.music.ui.main.vip

import androidx.lifecycle.MutableLiveData
import com.zennefen.music.ui.pay.BasePayViewModel
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.net.RetrofitClient

class VipModel : BasePayViewModel() {
    val vipItemLiveList = MutableLiveData<List<VipItemData>>()
    override var paymentType: String = "0"

    fun getVipPack(isShowLoading: Boolean) {
        this.executeTask({
            if (isShowLoading) loadingState.value = LoadStatus.LOADING
            val resultData = RetrofitClient.getApiGather.getVipPack()?.apiData()
            // A null response or null apiData leaves the earlier list in vipItemLiveList as it
            // was, since nothing is posted.
            if (resultData != null) {
                vipItemLiveList.value = resultData
                if (isShowLoading) loadingState.value = LoadStatus.LOADING_SUCCESS
            } else {
                if (isShowLoading) loadingState.value = LoadStatus.LOADING_NO_DATA
            }
        }, {
            if (isShowLoading) loadingState.value = LoadStatus.LOADING_ERROR
        })
    }
}
