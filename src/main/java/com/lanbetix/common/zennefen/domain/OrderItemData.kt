package com.lanbetix.common.zennefen.domain

// 购买记录 product_type 1-会员 2-单曲, order_status 1-已支付 3-已退款
data class OrderItemData(
    var id: String? = null,
    var product_type: String? = null,
    var product_name: String? = null,
    var cover: String? = null,
    var order_status: String? = null,
    var order_amount: String? = null,
    var create_time: String? = null,
)
