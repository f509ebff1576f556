/*
 * Reports a payment action with the work's category and name, the member and order ids, a paid
 * flag and the episode number, returned as a six-key map.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.report_data.BaseReportData

/**
 * 是否主动支付
 */
class PayReportData(
    private val classify: String,//作品分类
    private val memberId: String,//会员ID  未登录 0
    private val targetName: String,//作品名称
    private val orderId: String,//订单ID
    private val isPay: String,// 是否有真实支付行为  1 支付 0 未支付
    private val videoIndex: String,//第几集
) : BaseReportData() {
    /**
     * memberId and isPay arrive already encoded as strings (0 for a logged-out member, 1/0 for
     * paid), and nothing here converts or checks them.
     */
    override fun customDataMap(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("classify", classify)
            put("memberId", memberId)
            put("targetName", targetName)
            put("orderId", orderId)
            put("isPay", isPay)
            put("videoIndex", videoIndex)
        }
    }
}
