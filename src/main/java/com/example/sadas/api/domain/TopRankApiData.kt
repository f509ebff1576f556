/*
 * One user's ranking entry (ID, name, avatar, listen time, VIP status, date) plus a nested list of
 * listen times.
 */
package com.example.sadas.api.domain

data class TopRankApiData(
    val sadaUserId: Int?,             // 用户ID
    val nickName: String?,        // 用户名
    val avatar: String?,            // 用户头像
    val playTime: Int?,            // 听书时长
    val isVip: Boolean?,          // 是否是VIP
    val rankingDate: String?,       // 排行日期
    val list: List<UserListenTimeApiData>?       // 用户听书时长列表
)
