/*
 * WeChat SDK helpers that first check WeChat is installed, showing a toast otherwise, then send a
 * login or bind authorization request or open customer service chat, the latter also needing a
 * minimum supported API level.
 */
package com.zennefen.music.ext

import com.zennefen.music.R
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.manager.ActivityManager
import com.lanbetix.common.zennefen.manager.ToastManager
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

/*****
 * 微信登录授权
 * */
fun IWXAPI.requestWeChatLogin() {
    if (!this.weChatEnable()) return
    val request = SendAuth.Req()
    request.scope = "snsapi_userinfo"
    // The state comes back in the auth response, letting its handler tell a login from a bind.
    request.state = "sada_wx_login" //可选参数 业务发起方和授权方区分
    this.sendReq(request)

}

/*****
 * 微信登录授权  绑定
 * */
fun IWXAPI.requestWeChatBind() {
    if (!this.weChatEnable()) return
    val request = SendAuth.Req()
    request.scope = "snsapi_userinfo"
    request.state = "sada_wx_bind" //可选参数 业务发起方和授权方区分
    this.sendReq(request)

}


/***
 * 打开微信客服
 * */
fun IWXAPI.requestWeChatCustomerService() {
    if (!this.weChatEnable()) return
    if (!this.customerServiceEnable()) return
    val request = WXOpenCustomerServiceChat.Req()
    // Outside the main module the request is sent without corpId or url.
    if (BaseApplicationManager.operateFun.isFromMainModule()) {
        request.corpId = "YOUR_CORP_ID"
        request.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
    }


    this.sendReq(request)
}

private fun IWXAPI.weChatEnable(): Boolean {
    val isInstalled = isWXAppInstalled
    if (!isInstalled) {
        // Shown on the current activity, or on the base application when none is tracked.
        ToastManager.showSingleToast(
        ActivityManager.getCurrentActivity()
            ?: BaseApplicationManager.mBaseApp, R.string.please_install_wechat_text)
    }
    return isInstalled
}

/***
 * 打开微信客服业务逻辑验证
 * */
private fun IWXAPI.customerServiceEnable(): Boolean {
    // Below this fixed level a toast asks the user to update WeChat.
    val supportAPI = wxAppSupportAPI>= 0x2800073A
    if (!supportAPI) {
        ToastManager.showSingleToast(
        ActivityManager.getCurrentActivity()
            ?: BaseApplicationManager.mBaseApp, R.string.please_update_wechat_text)
    }
    return supportAPI
}
