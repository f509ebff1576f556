/*
 * Holds a user's profile. Every field is nullable but none has a default, so each one must be
 * passed explicitly, even when it is null.
 */
package com.lanbetix.common.zennefen.net.bean

data class UserInfoData(
    val id:String?,
    val nickName:String?,
    val avatar:String?,
    val openId:String?,
    val wxNickName:String?,
    val phone:String?,
    val gender:Int?,
    val age:String?,
    val city:String?,
    val isMember:Boolean?,
    val memberExpireTime:String?,
    val birth:String?
)
