/*
 * Loads and refreshes the task exchange page and submits VIP exchanges, posting page data to
 * taskExchangePageData. The first load drives the full-page loadContentStatus. Refresh and
 * exchange use only the pageLoadingShow overlay. Every error path ends the loading state.
 */
package com.example.sadas.ui.task

import androidx.lifecycle.MutableLiveData

import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.TaskExchangePageData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.loadsir.LoadContentStatus

/**
 * @className: ExchangeAndDetailViewModel
 */
class ExchangeAndDetailViewModel : BaseViewModel() {


    val taskExchangePageData = MutableLiveData<TaskExchangePageData>()
    fun getExchangePageData() {
        launch({
            // A failure at any step moves the status to ERROR, so a failed first load shows the
            // error state.
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            taskExchangePageData.value = RetrofitClient.API_SERVICE.getTaskExchangePageInfo().apiData()
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

    /**
     * On failure the current content stays and only the overlay is hidden.
     */
    fun refreshExChangePage() {
        launch({
            pageLoadingShow.value = true
            taskExchangePageData.value = RetrofitClient.API_SERVICE.getTaskExchangePageInfo().apiData()
            pageLoadingShow.value = false
        }, {
            pageLoadingShow.value = false

        })
    }

    /**
     * success runs only when the server returns true; a false result or a failure just hides the
     * overlay.
     */
    fun doExchangeVip(days: Int, success: () -> Unit) {
        launch({
            pageLoadingShow.value = true
            val doExchangeResult = RetrofitClient.API_SERVICE.doExchangeGiftAction(days)
            if (doExchangeResult.apiData()) {
               // Called before the overlay is cleared.
               success.invoke()
            }
            pageLoadingShow.value = false
        }, {
            pageLoadingShow.value = false
        })
    }
}
