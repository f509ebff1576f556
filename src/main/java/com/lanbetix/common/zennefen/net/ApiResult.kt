/*
 * Wraps each server reply; apiData() returns result only for the success code, otherwise throws
 * NetRequestException.
 */
package com.lanbetix.common.zennefen.net

data class ApiResult<T>(
        var code: String?, val message: String?, private val result: T?,val mi:Int?
) {
    fun apiData(): T? {
        return if (code == BaseApiService.RESPONSE_CODE_SUCCESS) result
        else throw NetRequestException(code ?: "-1", message ?: "")
    }
}
