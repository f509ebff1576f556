/*
 * Loads the daily share list and toggles a like on a single item, reporting progress through the
 * inherited loadContentStatus LiveData. Both methods hand their work to the base class's launch
 * with showErrorToast set to false, so failures show no toast.
 */
package com.example.sadas.ui.daily_share

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.DailyShareItemInfo
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.mapper
import com.jeremyliao.liveeventbus.LiveEventBus

class DailyShareViewModel : BaseViewModel() {

    val dailyShareItemInfoList = MutableLiveData<List<DailyShareItemInfo>>()

    fun fetchDailyShareList() {
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        launch({
            val result = RetrofitClient.API_SERVICE.getDailyShareList().apiData().map { it.mapper() }
            // When the mapped list is empty, the status becomes EMPTY and the method returns
            // early, so dailyShareItemInfoList keeps whatever it held before and SUCCESS is not
            // set.
            if (result.isEmpty()) {
                loadContentStatus.value = LoadContentStatus.EMPTY
                return@launch
            }
            dailyShareItemInfoList.value = result
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            // This error block switches the screen to ERROR.
            loadContentStatus.value = LoadContentStatus.ERROR
        }, showErrorToast = false)
    }

    fun fetchLikeOrDislikeDailyShare(dailyShareItemInfo: DailyShareItemInfo) {
        launch({
            // The item is changed in place and the bus event is posted before the request is sent.
            // For example, liked=false with likeCount 5 becomes liked=true and 6, posts to
            // "daily_share_like_success", and then sends 1.
            val action = !dailyShareItemInfo.liked
            dailyShareItemInfo.liked = action
            dailyShareItemInfo.likeCount = if (action) dailyShareItemInfo.likeCount + 1 else dailyShareItemInfo.likeCount - 1
            LiveEventBus.get(
                if (action) "daily_share_like_success" else "daily_share_dislike_success",
                String::class.java
            ).post(dailyShareItemInfo.id)
            RetrofitClient.API_SERVICE.likeOrDislikeDailyShare(
                dailyShareItemInfo.id,
                if (action) 1 else -1
            ).apiData()
        }, showErrorToast = false)
    }
}
