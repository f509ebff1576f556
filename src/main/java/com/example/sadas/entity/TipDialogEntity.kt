/*
 * Carries membership state, remaining days, VIP pack id and three prompt texts.
 */
package com.example.sadas.entity

data class TipDialogEntity(
    val isMember: Boolean,
    val remainDay: Int,
    val vipPackId: Int,
    val loginTipText: String,
    val payVipTipText: String,
    val renewVipText: String
)
