/*
 * Request state: success holding data, error holding a throwable, or loading.
 */
package com.lanbetix.common.zennefen.net

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
