package com.lanbetix.common.zennefen.net.bean

/**
 * All fields are nullable, so a null flag must be told apart from false.
 */
data class LoginData(
    val token: String?,//accessToken
    val sadaUserId: String?,//用户id
    val isFirstLogin: Boolean?,//是否第一次登陆
    val isOn: Boolean?,//是否开始新手任务
    val isMember: Boolean?,//是否开会员
)
