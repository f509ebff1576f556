/*
 * Tip dialog data: membership state, remaining days, package ID and three prompt texts, all
 * nullable.
 */
package com.example.sadas.api.domain

data class TipDialogApiData(
    val isMember: Boolean?,        // 是否是会员
    val remainDay: Int?,          // 剩余会员天数
    val vipPackId: Int?,       // 会员套餐ID
    val loginTipText: String?,    // 登录提示文字
    val payVipTipText: String?,      // 开通会员提示文字
    val renewVipText: String?    // 续费会员提示文字
)
