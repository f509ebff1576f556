/*
 * Groups payment request fields, a sign value, and the order id and total; only prepayId can be
 * reassigned after construction.
 */
package com.lanbetix.common.zennefen.domain

data class WxOrderData(
    val appid: String,
    val timestamp: String,
    val nonceStr: String,
    var prepayId: String,
    val sign: String,
    val partnerId: String,
    val packageVal: String,
    val orderId: String,
    val total: Int,
)
