/*
 * Shared ViewModel base that exposes LiveData for page loading status, a spinner flag, user-info
 * arrival and music detail and purchase state, and runs network calls in viewModelScope. Each
 * request method hands its work to executeTask, which passes the action, failure and cancel
 * callbacks plus onError to launchTask, so subclasses share the same error routing. The three
 * showLoading methods map a page number and a limited-screen flag to either the spinner flag or a
 * LoadStatus, and they act only on the first page. Companion helpers turn a parameter map into
 * JSON text or a JSON request body.
 */
package com.lanbetix.common.zennefen.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.manager.storeUserInfo
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.launchTask
import com.lanbetix.common.zennefen.utils.onError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    val loadingState = MutableLiveData<LoadStatus>()

    val showLoading = MutableLiveData<Boolean>()

    val userInfoCondition = MutableLiveData<Boolean>()

    var musicDetailLiveData: MutableLiveData<MusicType> = MutableLiveData()

    val vipStateRefresh = MutableLiveData<MusicType>()

    /**
     * Updates price_type and is_buy on the given MusicType in place from a pay-state map keyed by
     * music_id. vipStateRefresh receives the same object on success, when the id is absent from
     * the map, and on failure, so observers hear back on each of these paths.
     */
    fun checkPayState(musicType: MusicType) {
        executeTask(action = {
            val map = RetrofitClient.getApiGather.checkPayState(musicType.music_id).apiData()
            map?.get(musicType.music_id)?.let {
                musicType.price_type = it.price_type
                musicType.is_buy = it.is_buy
            }
            vipStateRefresh.value = musicType
        }, onFailure = {
            vipStateRefresh.value = musicType
        })
    }

    /**
     * userInfoCondition gets true only when the response data is non-null, after the data is
     * stored. Failures run an empty handler with displayError false, so nothing is reported for
     * them.
     */
    fun getUserInfo() {
        executeTask(action = {
            val userInfoResult = RetrofitClient.getApiGather.getUserInfo().apiData()
            userInfoResult?.let {
                storeUserInfo(it, "")
                userInfoCondition.postValue(true)
            }
            Timber.e(userInfoResult.toString())
        }, onFailure = {}, displayError = false)
    }

    /**
     * When isShowLoading is true, the spinner flag is cleared on both the success and failure
     * paths. On failure, musicDetailLiveData is set to null so observers can tell the request gave
     * no detail.
     */
    fun getMusicData(musicId: String, isShowLoading: Boolean) {
        executeTask(action = {
            if (isShowLoading) {
                showLoading.value = true
            }
            musicDetailLiveData.value = RetrofitClient.getApiGather.musicDetail(musicId).apiData()
            if (isShowLoading) {
                showLoading.value = false
            }
        }, onFailure = {
            musicDetailLiveData.value = null
            if (isShowLoading) {
                showLoading.value = false
            }
        })
    }

    /**
     * 在viewModelScope中执行任务，失败和取消时分别回调onFailure和onCancel
     */
    fun executeTask(
        action: suspend () -> Unit,
        onFailure: (suspend (Throwable) -> Unit)? = null,
        onCancel: (suspend (Exception) -> Unit)? = null,
        displayError: Boolean = true
    ): Job {
        // onCancel is wrapped in a lambda so that a null onCancel still gives launchTask a
        // handler, which then does nothing.
        return viewModelScope.launchTask(
            displayError,
            onFailure,
            {
                onCancel?.invoke(it)
            },
            { onError(it) },
            action
        )
    }

    /**
     * The Deferred runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     * Callers await it to get the task's result.
     */
    protected fun <T> startAsync(
        task: suspend () -> T
    ): Deferred<T> {
        return viewModelScope.async { task() }
    }

    /**
     * Cancels only a job that is still running. A null, finished or already cancelled job is left
     * untouched.
     */
    protected fun stopTask(taskJob: Job?) {
        if (taskJob?.isActive == true && !taskJob.isCompleted && !taskJob.isCancelled) {
            taskJob.cancel()
        }
    }

    /**
     * 开启加载状态
     * @param mPage 1:无分页的请求或分页的第一页
     * { 0: 不是第一页，为loadmore，非首次加载 }
     * @param isLimit 是否受限制的Activity
     */
    fun showLoadingState(mPage: Int, isLimit: Boolean = false) {
        // For example, mPage 1 with isLimit true sets the spinner flag, while mPage 0 changes
        // nothing. This means load-more pages never reset the page-level state.
        if (mPage == 1) {
            if (isLimit) {
                showLoading.value = true
            } else {
                loadingState.value = LoadStatus.LOADING
            }
        }
    }

    /**
     * 加载成功
     * @param mPage 1:无分页的请求或分页的第一页
     * { 0: 不是第一页，为loadmore，非首次加载 }
     * @param dataIsNull 数据是否为空
     * @param isLimit 受限制的Activity
     */
    fun showLoadingFinish(mPage: Int, dataIsNull: Boolean, isLimit: Boolean = false) {
        if (mPage == 1) {
            if (isLimit) {
                showLoading.value = false
            } else {
                // An empty first page yields LOADING_NO_DATA instead of LOADING_SUCCESS.
                if (dataIsNull) {
                    loadingState.value = LoadStatus.LOADING_NO_DATA
                } else {
                    loadingState.value = LoadStatus.LOADING_SUCCESS
                }
            }

        }
    }

    /**
     * 加载失败
     * @param mPage 1:无分页的请求或分页的第一页
     * { 0: 不是第一页，为loadmore，非首次加载，请求失败不需要做处理}
     * @param isLimit 受限制的Activity
     */
    fun showLoadingFailed(mPage: Int, isLimit: Boolean = false) {
        // Only a failed first page reports NET_ERROR or clears the spinner. A failed load-more
        // leaves the current state as it is.
        if (mPage == 1) {
            if (isLimit) {
                showLoading.value = false
            } else {
                loadingState.value = LoadStatus.NET_ERROR
            }
        }
    }

    companion object {
        private const val TAG = "BaseViewModel"

        /**
         * 创建Json请求body
         */
        fun buildJsonRequestBody(params: Map<String, Any?>): RequestBody {
            // JSONObject(params) keeps entries whose value is null (as JSONObject.NULL), so null
            // parameters are sent as null rather than left out of the body.
            return (JSONObject(params).toString())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        /**
         * Performs the same conversion as buildJsonRequestBody but returns the raw JSON text
         * instead of wrapping it in a RequestBody.
         */
        fun buildJson(params: Map<String, Any?>): String {
            return (JSONObject(params).toString())
        }
    }

}
