/*
 * Carries the points balance, exchangeable gifts and points history together.
 */
package com.example.sadas.api.domain

data class TaskExchangePageData(
    val points: Int,
    val exList: List<ExchangeGiftInfo>,   // 兑换礼品列表
    val pointsDetail: List<GoldRecordInfo>    // 积分记录
)
