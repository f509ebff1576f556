/*
 * Gives view models a shared way to run coroutine work in viewModelScope with the same failure
 * handling everywhere, plus helpers that turn maps into JSON. A hosting activity observes the two
 * LiveData fields. Every launch overload passes its work to the first one. That overload sets
 * pageLoadingShow around the block and sends each failure to a callback, a login redirect or a
 * toast. The companion helpers build a JSON string or an OkHttp request body from a map.
 */
package com.example.sadas.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.api.ApiException
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showToast
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.store.clearLoginStore
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.LogHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.CancellationException

open class BaseViewModel : ViewModel() {

    /**
     * Page state for the hosting screen; subclasses post to it, since nothing in this class sets
     * it.
     */
    val loadContentStatus = MutableLiveData<LoadContentStatus>()

    /**
     * Set through value directly, which works because viewModelScope runs on the main dispatcher.
     */
    val pageLoadingShow = MutableLiveData<Boolean>()

    /**
     * Runs [block] in the view model scope. Cancellation goes to [cancel]; other failures are logged,
     * passed to [error], and then either send the user back to login (HTTP 401) or show a toast.
     */
    protected fun launch(
        block: suspend () -> Unit,
        error: (suspend (Throwable) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null,
        showErrorToast: Boolean = true,
        isShowLoading: Boolean = false
    ): Job {
        return viewModelScope.launch {
            if (isShowLoading) pageLoadingShow.value = true
            runCatching {
                block()
            }.also {
                // Runs on success and failure alike, so the loading flag is cleared before any
                // error callback or toast.
                if (isShowLoading) pageLoadingShow.value = false
            }.onFailure { e ->
                if (e is CancellationException) {
                    cancel?.invoke(e)
                } else {

                    LogHelper.e(TAG, "e.message.toString()= ${e.message}")

                    error?.invoke(e)

                    // A 401 ApiException clears the stored login and opens quick login on the
                    // manager's top activity; error has already run. Other failures toast the
                    // ApiException message, or else a generic network error text.
                    if (e is ApiException && e.code == 401) {
                        clearLoginStore()
                        QuickLoginActivity.startActivity(SadaActivityManager.topActivity as Context)
                        getStringCompat(SadaActivityManager.topActivity as Context, R.string.login_lose)
                    } else if (showErrorToast) {
                        (SadaActivityManager.topActivity as Context).showToast(if (e is ApiException) e.message else getStringCompat(SadaActivityManager.topActivity as Context, R.string.network_error_text))
                    }
                }
            }
        }
    }

    /**
     * Same as the main launch, with showErrorToast left at true.
     */
    protected fun launch(block: suspend () -> Unit, error: (suspend (Throwable) -> Unit)?, showLoading: Boolean): Job =
        launch(block, error, isShowLoading = showLoading)

    /**
     * The same launch with the block last, for `launch { }`. [isRefresh] is the caller's own
     * state; its blocks reset the refresh indicator themselves.
     */
    @Suppress("UNUSED_PARAMETER")
    protected fun launch(
        catchBlock: (suspend (Throwable) -> Unit)? = null,
        isRefresh: Boolean = false,
        showErrorToast: Boolean = true,
        tryBlock: suspend () -> Unit
    ): Job = launch(tryBlock, catchBlock, showErrorToast = showErrorToast)

    protected fun <T> async(block: suspend () -> T): Deferred<T> {
        return viewModelScope.async { block() }
    }


    /**
     * A null job is ignored; only a still running job is cancelled.
     */
    protected fun cancelJob(job: Job?) {
        job?.run {
            if (isActive && !isCompleted && !isCancelled) {
                cancel()
            }
        }
    }


    companion object {

        private const val TAG = "BaseViewModel"

        /**
         * For example, mapOf("id" to 1) becomes the body {"id":1}, sent as application/json with
         * UTF-8.
         */
        fun buildJsonRequestBody(params: Map<String, *>): RequestBody {

            return JSONObject(params).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        /**
         * The extension would otherwise compile to the same JVM signature as the function above,
         * so it gets its own JVM name.
         */
        @JvmName("buildJsonRequestBodyOf")
        fun Map<String, *>.buildJsonRequestBody(): RequestBody = buildJsonRequestBody(this)

        fun buildJson(params: Map<String, *>): String {
            return JSONObject(params).toString()
        }
    }
}
