/*
 * One VIP package's pricing data; no field has a default, and only isSelected, isEveryday and type
 * can change after construction.
 */
package com.example.sadas.entity

data class VipPackageInfo(
    val id: Int,
    val discountInTime: Boolean,
    val perDayMoney: String,
    val description: String,
    val underline_amount: String,
    val name: String,
    val money: String,
    val buyVipDayCount: Int,
    var isSelected:Boolean,
    var isEveryday: Boolean,
    var type:Int,
)
