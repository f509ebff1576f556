package com.example.sadas.api.domain

/**
 * 用户信息数据模型
 * 包含用户的基本信息和会员信息
 */
data class UserInfoApiData(
    /** 用户ID */
    val id: String?,
    /** 系统昵称 */
    val nickName: String?,
    /** 头像 */
    val avatar: String?,
    /** 微信OpenID */
    val openId: String?,
    /** 微信昵称 */
    val wxNickName: String?,
    /** 手机号 */
    val phone: String?,
    /** 性别 */
    val gender: Int?,
    /** 年龄 */
    val age: String?,
    /** 城市 */
    val city: String?,
    /** 是否是会员 */
    val isMember: Boolean?,
    /** 会员到期时间 */
    val memberExpireTime: String?
)
