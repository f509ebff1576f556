/*
 * Carries an order's payment parameters; every field is nullable, so callers must null-check each
 * one.
 */
package com.example.sadas.api.domain

data class WechatPayInfoApiData(
    val orderId: String?,
    val total: Int?,
    val appid: String?,
    val partnerId: String?,
    val prepayId: String?,
    val packageVal: String?,
    val nonceStr: String?,
    val timestamp: String?,
    val sign: String?
)
