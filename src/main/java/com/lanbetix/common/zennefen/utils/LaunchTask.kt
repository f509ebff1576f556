/*
 * Launches coroutine work with uniform error handling. Cancellation goes to an optional callback.
 * Any other failure goes first to onFailure, then down a route chosen by the NetRequestException
 * code, which can end in a toast through onError.
 */
package com.lanbetix.common.zennefen.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.clearUserInfo
import com.lanbetix.common.zennefen.net.BaseApiService
import com.lanbetix.common.zennefen.net.NetRequestException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

fun CoroutineScope.launchTask(
        displayError: Boolean = true,
        onFailure: (suspend (throwable: Throwable) -> Unit)? = null,
        onCancel: (suspend (cancelException: CancellationException) -> Unit?)? = null,
        onErrorDisplay: ((throwable: Throwable) -> Unit?)? = null,
        action: suspend () -> Unit
): Job {
    return launch {
        try {
            action()
        } catch (e: CancellationException) {
            Timber.d("异常：${e.message}")
            onCancel?.invoke(e)
        } catch (throwable: Throwable) {
            onFailure?.invoke(throwable)
            Timber.d("异常1：${throwable.message}")
            // A 401 clears the user info and asks for the login dialog without a toast. The two
            // listed codes always toast. Any other code, or a non-network error, is shown only
            // when displayError is true.
            if (throwable is NetRequestException) {
                when (throwable.code) {
                    "401" -> {
                        clearUserInfo()
                        LiveEventBus.get("SHOW_LOGIN_DIALOG", Boolean::class.java).post(true)
                    }
                    // 这两个错误码无论 displayError 如何都提示
                    BaseApiService.RESPONSE_CODE_MUSIC_DELETE, BaseApiService.RESPONSE_CODE_PAY_MUSIC_REPEAT -> {
                        onError(throwable)
                    }
                    else -> {
                        if (displayError)
                            onError(throwable)
                    }
                }
            } else if (displayError)
                onError(throwable)
        }
    }
}

fun onError(e: Throwable) {
    // Only a NetRequestException with a non-empty message shows a toast; other throwables pass
    // silently even when displayError is set.
    if (e is NetRequestException) {
        if (e.message.isNotEmpty()) {
            ToastManager.showCustomToast(BaseApplicationManager.mBaseApp, e.message)
        }
    }
}
