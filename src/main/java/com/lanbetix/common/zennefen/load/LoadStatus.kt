package com.lanbetix.common.zennefen.load

/**
 * Each value maps to exactly one callback in setLoadStatus.
 */
enum class LoadStatus {
    LOADING_SUCCESS, // 正常加载
    LOADING, // 正在加载
    LOADING_NO_DATA, // 没有数据
    LOADING_ERROR, //设置错误页面
    LOGIN_EXCEPTION, // 登录异常
    NET_ERROR, // 网络异常
    SEARCH_NO_DATA // 搜索无数据
}
