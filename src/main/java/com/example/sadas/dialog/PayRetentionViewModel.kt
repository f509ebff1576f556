/*
 * Publishes the poster URLs for the retention dialog through payRetentionPosterList. A non-empty
 * list from the caller is used as is. For a null or empty list, it fetches hot media inside launch
 * and maps each poster, turning null posters into empty strings, which the dialog hides.
 */
package com.example.sadas.dialog

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel

/**
 * 付费留存挽回 的 ViewModel
 *
 * @see PayRetentionDialogFragment
 */
class PayRetentionViewModel : BaseViewModel() {
    val payRetentionPosterList = MutableLiveData<List<String>>()

    /**
     * @param posterList 外部提供的海报列表，为空时从热门影视里获取
     */
    fun fetchPayRetentionPosterList(posterList: List<String>?) {
        launch {
            payRetentionPosterList.value = posterList.takeIf { !it.isNullOrEmpty() }
                ?: RetrofitClient.API_SERVICE.getBestHotMedia().apiData().map { it.poster ?: "" }
        }
    }
}
