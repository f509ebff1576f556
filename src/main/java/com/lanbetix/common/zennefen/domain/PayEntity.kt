/*
 * Bundles six required purchase fields with isPay, defaulting to "0", and orderId, defaulting to
 * empty.
 */
package com.lanbetix.common.zennefen.domain

data class PayEntity(
    var product_type: Int,//购买类型
    var product_id: String,
    var payFor: String,//付款微信号
    var packageIdId: String,//套餐id
    var targetName: String,//代理微信号
    var from: String,//来源
    var isPay: String = "0",
    var orderId: String = ""
)
