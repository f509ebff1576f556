/*
 * Holds one item's mutable price type, one-off unit price, purchase flag and status.
 */
package com.lanbetix.common.zennefen.domain

data class PayStateData(
        var id: String,
        var price_type: Int,
        var single_price: String,// 一次性单价
        var is_buy: Boolean,
        var status: Int = 1,
)
