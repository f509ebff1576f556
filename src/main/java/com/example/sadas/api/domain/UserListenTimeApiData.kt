package com.example.sadas.api.domain

/**
 * 用户收听时长数据模型
 * 包含用户的收听时长统计信息
 */
data class UserListenTimeApiData(
    /** 用户ID */
    val sadaUserId: Int?,
    /** 昵称 */
    val nickName: String?,
    /** 头像 */
    val avatar: String?,
    /** 收听时长 */
    val playTime: Int?,
    /** 是否是VIP会员 */
    val isVip: Boolean?
)
