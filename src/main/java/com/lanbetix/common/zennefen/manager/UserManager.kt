/*
 * Keeps the signed-in user's session in MMKV key-value storage through top-level getters and
 * savers, and derives login and membership state from the stored token and member flag.
 * storeLoginInfo, storeUserInfo and clearUserInfo write whole groups of keys at once and then post
 * a "user_change" event. Membership changes also post LOGIN_MEMBER_STATE_CHANGE and call
 * tokenChanged on BaseApplicationManager.operateFun.
 */
package com.lanbetix.common.zennefen.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.net.bean.LoginData
import com.lanbetix.common.zennefen.net.bean.UserInfoData
import com.lanbetix.common.zennefen.utils.MMKVUtil

/*用户管理类*/

// 获取用户登入状态
fun isUserLogin(): Boolean {
    // Login state depends only on the stored token, so saving an empty token (as clearUserInfo
    // does) counts as logged out.
    return getUserToken().isNotEmpty()
}

// 获取用户会员状态
fun isVip(): Boolean {
    return MMKVUtil.getMmkv().decodeBool("is_member", false)
}

// 获取用户token
fun getUserToken(): String {
    // The elvis fallback turns a null from decodeString into an empty string, so callers never get
    // null; every getter below uses the same pattern.
    return MMKVUtil.getMmkv().decodeString("user_token", "") ?: ""
}

// 获取用户id
val userId: String get() {
    return MMKVUtil.getMmkv().decodeString("user_id", "") ?: ""
}

// 获取用户名
val userName: String get() {
    return MMKVUtil.getMmkv().decodeString("user_display_name", "") ?: ""
}

// 获取会员到期时间
val vipExpiredDate: String get() {
    return MMKVUtil.getMmkv().decodeString("member_expire_time", "") ?: ""
}

// 获取用户手机号
@get:JvmName("userPhone")
val userPhone: String get() = getUserPhone()

/**
 * The property getter above is renamed with JvmName because its default JVM name, getUserPhone,
 * would clash with this function; userFullPhone uses the same trick.
 */
fun getUserPhone(): String {
    return MMKVUtil.getMmkv().decodeString("user_phone", "") ?: ""
}

// 保存用户手机号
fun saveUserPhone(phone: String) {
    MMKVUtil.put("user_phone", phone)
}

// 获取用户完整手机号带区号
@get:JvmName("userFullPhone")
val userFullPhone: String get() = getUserFullPhone()

fun getUserFullPhone(): String {
    return MMKVUtil.getMmkv().decodeString(
        "user_full_phone",
        ""
    ) ?: ""
}

// 保存用户完整手机号带区号
fun saveUserFullPhone(fullphone: String) {
    MMKVUtil.put("user_full_phone", fullphone)
}

// 保存用户名
fun saveUserName(userName: String) {
    MMKVUtil.put("user_display_name", userName)
}

// 获取用户openId
val userOpenid: String get() {
    return MMKVUtil.getMmkv().decodeString("user_openid", "") ?: ""
}

// 保存用户openId
fun saveUserOpenid(openId: String) {
    MMKVUtil.put("user_openid", openId)
}

// 获取用户wachatName
val wchatName: String get() {
    return MMKVUtil.getMmkv().decodeString("user_wchatname", "") ?: ""
}

// 保存用户wachatName
fun saveWchatName(wchatname: String) {
    MMKVUtil.put("user_wchatname", wchatname)
}

// 获取用户avatar
val userAvatar: String get() {
    return MMKVUtil.getMmkv().decodeString("user_avatar", "") ?: ""
}

// 保存用户avatar
fun saveUserAvatar(avatar: String) {
    MMKVUtil.put("user_avatar", avatar)
}

// 获取用户birth
val birth: String get() {
    return MMKVUtil.getMmkv().decodeString("user_birth", "") ?: ""
}

// 保存用户birth
fun saveBirth(birth: String) {
    MMKVUtil.put("user_birth", birth)

}

// 保存用户token
fun saveUserToken(token: String, isMember: Boolean) {
    // The flag and token are written before the event and tokenChanged fire, so listeners that
    // read them back see the new values. This posts on every call, even when membership is
    // unchanged.
    MMKVUtil.put("is_member", isMember)//是否是会员
    MMKVUtil.put("user_token", token)//用户token
    LiveEventBus.get("LOGIN_MEMBER_STATE_CHANGE", Boolean::class.java).post(isMember)
    BaseApplicationManager.operateFun.tokenChanged()//基础库token变化
}

// 保存传回的用户编号 等数据 统一走登入流程
fun storeLoginInfo(loginData: LoginData?) {
    // The last-login type is always set to the literal "type" on this path, whereas storeUserInfo
    // takes it from the caller.
    MMKVUtil.put(
        "user_login_last",
        "type"
    )
    // A null loginData stores an empty id and an empty token, which leaves isUserLogin false.
    MMKVUtil.put("user_id", loginData?.sadaUserId ?: "")
    saveUserToken(loginData?.token ?: "", loginData?.isMember ?: false)
    LiveEventBus.get("user_change", Boolean::class.java).post(true)
}

// 保存用户数据传回的用户信息
fun storeUserInfo(userInfo: UserInfoData?, userLoginLastType: String) {
    MMKVUtil.put("user_login_last", userLoginLastType)
    MMKVUtil.put("user_id", userInfo?.id ?: "")//用户userID
    MMKVUtil.put("user_display_name", userInfo?.nickName ?: "")//用户昵称
    MMKVUtil.put("user_avatar", userInfo?.avatar ?: "")//用户头像
    MMKVUtil.put("user_birth", userInfo?.birth ?: "")//用户生日
    MMKVUtil.put("user_phone", userInfo?.phone ?: "")//用户手机号
    MMKVUtil.put("user_openid", userInfo?.openId ?: "")//用户微信openId
    MMKVUtil.put("user_wchatname", userInfo?.wxNickName ?: "")//用户微信名称
    MMKVUtil.put("member_expire_time", userInfo?.memberExpireTime ?: "")//会员到期日
    // The full phone is filled from the same phone field as user_phone.
    MMKVUtil.put("user_full_phone", userInfo?.phone ?: "")//手机号带区号

    checkMemberState(userInfo?.isMember ?: false)
    LiveEventBus.get("user_change", Boolean::class.java).post(true)
}

// 判断 会员状态 是否需要更新 有变化时保存并通知

fun checkMemberState(isMember: Boolean) {
    // Only a real change is saved and broadcast. For example, a stored false with an incoming true
    // writes true and notifies, while a stored true with an incoming true does nothing.
    if (isVip() != isMember) { // 判断从数据库中取出的会员数据 和 本次要修改的数据是否一致
        MMKVUtil.put("is_member", isMember)//是否是会员
        LiveEventBus.get("LOGIN_MEMBER_STATE_CHANGE", Boolean::class.java).post(isMember)
        BaseApplicationManager.operateFun.tokenChanged()//基础库token变化
    }
}

// 清除用户在缓存中的信息
fun clearUserInfo() {
    MMKVUtil.put("user_id", "")//用户userID
    MMKVUtil.put("user_display_name", "")//用户昵称
    MMKVUtil.put("user_avatar", "")//用户头像
    MMKVUtil.put("user_birth", "")//用户生日
    MMKVUtil.put("user_phone", "")//用户手机号
    MMKVUtil.put("user_full_phone", "")//手机号带区号
    MMKVUtil.put("user_openid", "")//用户微信openId
    MMKVUtil.put("user_wchatname", "")
    // Routing through saveUserToken also resets is_member to false and posts false on
    // LOGIN_MEMBER_STATE_CHANGE before user_change(false) is posted.
    saveUserToken("", false)

    LiveEventBus.get("user_change", Boolean::class.java).post(false)
}
