/*
 * Immutable holder of an order id, integer price and payment parameters ending in a sign string.
 */
package com.example.sadas.entity

data class WechatPayInfo(
    val sadaOrderId: String,
    val payPrice:Int,
    val appId:String,
    val partnerId:String,
    val prepayId:String,
    val nonceStr:String,
    val timeStamp:String,
    val packageValue:String,
    val sign:String)
