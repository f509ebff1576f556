/*
 * Immutable holder of three required text fields, with no defaults.
 */
package com.example.sadas.entity

data class PayRecordInfo(
    val amount: String,
    val goodsName: String,
    val timeText: String
)
