/*
 * Builds a LoadSir with every status page registered and maps each LoadStatus to the page a
 * LoadService should show. showCallback looks pages up by class, so each class used in
 * setLoadStatus must be among the callbacks added in getLoadSir.
 */
package com.lanbetix.common.zennefen.load

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lanbetix.common.zennefen.R

/**
 * 获取LoadSir
 * @param noDataLayout 无数据布局
 * @param errorLayout 有错误布局
 * @param netErrorLayout 无网络布局
 */
fun getLoadSir(noDataLayout: Int, errorLayout: Int = R.layout.layout_error_page,netErrorLayout: Int = R.layout.layout_net_error_page): LoadSir {
    return LoadSir.Builder()
            .addCallback(LoadingPage())
            .addCallback(ErrorPage(errorLayout))
            .addCallback(NoDataPage(noDataLayout))
            .addCallback(SearchNoDataPage())
            .addCallback(NetErrorPage(netErrorLayout))
            .addCallback(LoginExceptionPage())
            .build()
}

fun LoadService<Any>.setLoadStatus(loadContentStatus: LoadStatus) {
    // A new LoadStatus value needs a branch here and, for a new page, a callback registered in
    // getLoadSir; LOADING_SUCCESS shows the wrapped content instead of a page.
    when (loadContentStatus) {
        // 正常加载
        LoadStatus.LOADING_SUCCESS -> showSuccess()

        //设置错误页面
        LoadStatus.LOADING_ERROR -> showCallback(ErrorPage::class.java)

        // 正在加载
        LoadStatus.LOADING -> showCallback(LoadingPage::class.java)

        // 没有数据
        LoadStatus.LOADING_NO_DATA -> showCallback(NoDataPage::class.java)

        // 网络错误
        LoadStatus.NET_ERROR -> showCallback(NetErrorPage::class.java)

        // 登录异常
        LoadStatus.LOGIN_EXCEPTION -> showCallback(LoginExceptionPage::class.java)

        // 搜索无数据
        LoadStatus.SEARCH_NO_DATA -> showCallback(SearchNoDataPage::class.java)
    }
}
