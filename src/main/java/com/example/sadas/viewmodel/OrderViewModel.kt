/*
 * Creates a payment order and hands it to WeChat for payment. fetchCreateOrder cancels any order
 * job still running, shows the loading flag, then in a coroutine turns payFor into a numeric id
 * and asks the API for an order. After that it records the purchase in analytics, posts an
 * "is_create_order" bus event, reports the buying event and starts the WeChat payment.
 * createOrderJob is the only state shared between calls and keeps one order request in flight. The
 * loading flag is cleared when the flow finishes or when the error handler runs.
 */
package com.example.sadas.viewmodel

import com.bytedance.applog.game.GameReportHelper
import com.example.sadas.SadaApplication
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.AdBaseViewModel
import com.example.sadas.ext.requestPay
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PayReportData
import com.example.sadas.utils.Bus
import com.example.sadas.utils.mapper
import com.lzx.starrysky.utils.orDef
import kotlinx.coroutines.Job

open class OrderViewModel :AdBaseViewModel() {
    companion object {
        const val PAY_FROM_POP_WINDOW = "popWindow"
        const val PAY_FROM_AUDIO = "album"
        const val PAY_FROM_NOVEL = "novel"
        const val PAY_FROM_SELF = "self"

        /**
         * PAY_FOR_* values are numeric strings because fetchCreateOrder parses them to an int for
         * the API, for example "3" becomes 3.
         */
        const val PAY_FOR_SHORT_VIDEO = "3"
        const val PAY_FROM_SHORT_VIDEO = "drama"
        const val PAY_FOR_AUDIO = "2"
        const val PAY_FOR_SADA_VIP = "1"
    }
    private var createOrderJob: Job? = null

    //payProductInfo 为产品的key，多个用逗号分隔
    //payFor 为购买的内容，见 PAY_FOR_* 常量
    //payFrom 为购买来源，见 PAY_FROM_* 常量
    fun fetchCreateOrder(
        payProductInfo: String,
        payFor: String,
        payFrom: String,
        isSingle: Boolean,
        targetName: String,
        videoIndex: String,
    ) {
        // A null job counts as inactive here, so a new call replaces only a request that is still
        // running.
        if (createOrderJob?.isActive.orDef()) {
            createOrderJob?.cancel()
        }
        pageLoadingShow.value = true
        createOrderJob = launch({
            // If payFor is not numeric, the coroutine ends before any network call.
            val payForId = payFor.toIntOrNull() ?: return@launch
            //网络请求
            val wechatPayInfoApiData = RetrofitClient.API_SERVICE.createOrder(
                payProductInfo,
                payForId
            ).apiData().mapper()

            // The quantity is the number of comma-separated keys: "a,b" gives 2, and an empty
            // string still gives 1.
            GameReportHelper.onEventPurchase("会员包",
                "会员", payProductInfo,
                payProductInfo.split(",").size,
                "微信支付",
                "人民币",
                true,
                wechatPayInfoApiData.payPrice
            )

            Bus.postBooleanEvent("is_create_order", value = true)
            //上报购买事件
            ReportDataHelper.reportEvent(
                "eventBuyingVip",
                PayReportData(
                    payFrom,
                    if (isSingle) "0" else payProductInfo,
                    targetName,
                    wechatPayInfoApiData.sadaOrderId,
                    "1",
                    videoIndex
                )
            )
            //发起支付
            SadaApplication.wxApi.requestPay(wechatPayInfoApiData, "$payFor=$payFrom")
            pageLoadingShow.value = false}, {
            //错误时，关闭加载提示
            pageLoadingShow.value = false
        })
    }

}
