/*
 * Requests the welfare task page and runs sign-in, sign reminder, share and recommendation actions
 * through RetrofitClient.API_SERVICE, each wrapped in the base launch with a success block and,
 * for most, a failure block. Page data and sign results are published through LiveData for
 * observers, while the other actions answer through callbacks. pageLoadingShow and
 * loadContentStatus come from AdBaseViewModel and drive the loading and status views.
 */
package com.example.sadas.ui.task

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.TaskResultInfo
import com.example.sadas.api.domain.WelfareTaskPageData
import com.example.sadas.base.AdBaseViewModel
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.store.isLogin

class TaskWelfareViewModel : AdBaseViewModel() {
    val taskWelfarePageData = MutableLiveData<WelfareTaskPageData>()

    val signResult = MutableLiveData<TaskResultInfo>()
    /**
     * Page data is set before status turns SUCCESS; on failure loading hides and status becomes
     * ERROR, and earlier page data stays in place.
     */
    fun loadTaskWelfarePageData() {
        launch({
            pageLoadingShow.value = true
            taskWelfarePageData.value =
                RetrofitClient.API_SERVICE.getWelfareTaskPageInfo().apiData()
            pageLoadingShow.value = false
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            pageLoadingShow.value = false
            loadContentStatus.value = LoadContentStatus.ERROR

        })
    }

    fun settingRemindStatus(success: () -> Unit, error: () -> Unit) {
        launch({
            RetrofitClient.API_SERVICE.doChangeSignRemindAction().apiData()
            success()
        }, {
            error()
        })
    }

    /**
     * success runs before loading is hidden, and a failure only hides loading without calling
     * back.
     */
    fun getRecommendResIdBy(type: Int, success: (resourceId: Int) -> Unit) {
        launch({
            pageLoadingShow.value = true
            val resourceId =
                RetrofitClient.API_SERVICE.getTaskRecommendIdByType(type).apiData().resourceId
            success(resourceId)
            pageLoadingShow.value = false
        }, {
            pageLoadingShow.value = false
        })
    }


    /**
     * success fires only when isSend is true; no failure block is passed, so errors fall to
     * launch's default handling.
     */
    fun reportShareSuccess(success: (points: Int) -> Unit) {
        launch({
            val taskResult = RetrofitClient.API_SERVICE.doShareAction().apiData()
            if (taskResult.isSend) {
                success(taskResult.points)
            }
        })
    }

    /**
     * When not logged in this returns without a request and without calling error; showErrorToast
     * = false leaves failures to the error callback.
     */
    fun doSignAction(error: () -> Unit) {
        if (!isLogin()) return
        launch({
            signResult.value = RetrofitClient.API_SERVICE.doSignAction().apiData()
        }, {
            error()

        }, showErrorToast = false)
    }

}
