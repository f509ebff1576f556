package com.example.sadas.api

import com.example.sadas.ext.isNeedVip

/**
 * 接口返回结果
 *
 * @param code 状态码
 * @param message 相关信息
 * @param result 获取数据
 */

data class ApiResult<T>(val code: Int?, val message: String?, private val result: T?) {

    /**
     * Only code 200 with a non-null result counts as success; anything else throws, including 200
     * with a null result.
     */
    fun apiData(): T {
        return if (this.code == 200 && this.result != null) {
            this.result
        } else {
            throw ApiException(this.code ?: -1, this.message ?: "接口未响应msg信息")
        }
    }

    /** [apiData] for callers that name the data type. */
    @JvmName("apiDataAs")
    @Suppress("UNCHECKED_CAST")
    fun <R> apiData(): R = apiData() as R

    /**
     * Codes that isNeedVip accepts run the callback and yield null instead of throwing; all other
     * failures still throw.
     */
    fun apiDataOrNullIfNeedVip(callBack: () -> Unit): T? {
        if (this.code == 200 && this.result != null) {
            return this.result
        }
        if (isNeedVip(this.code)) {
            callBack()
        } else {
            throw ApiException(this.code ?: -1, this.message ?: "接口未响应msg信息")
        }

        return null
    }
}

