/*
 * Adds one-call helpers to an IWXAPI handle that build WeChat SDK requests for login, account
 * binding, customer-service chat, web and image sharing, and payment, then hand them to sendReq.
 * Every public helper first calls weChatEnable, which shows a toast and stops when WeChat is not
 * installed. Customer service and payment also check the installed app's supported API level. The
 * web-sharing helpers load a 128x128 thumbnail through Glide asynchronously, so the request is
 * sent from a Glide callback, and a request without a thumbnail is sent when loading fails or
 * throws. Toasts go to the top activity when there is one, otherwise to the application context.
 */
package com.example.sadas.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.entity.WechatPayInfo
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Differs from requestWeChatBind only in its state value, the string WeChat echoes back in the
 * auth response, so it is the only field that tells a login reply from a bind reply.
 */
fun IWXAPI.requestWeChatLogin() {
    if (weChatEnable().not()) return
    SendAuth.Req().apply {
        // snsapi_userinfo requests access to the user's profile, not only a silent openid.
        scope = "snsapi_userinfo"
        state = "sada_wx_login"
    }.let(::sendReq)
}

fun IWXAPI.requestWeChatBind() {
    if (weChatEnable().not()) return
    SendAuth.Req().apply {
        scope = "snsapi_userinfo"
        state = "sada_wx_bind"
    }.let(::sendReq)
}

fun IWXAPI.requestWeChatCustomerService() {
    if (weChatEnable().not()) return
    // Runs after the install check, so a missing app produces only the install toast, never the
    // update toast as well.
    if (customerServiceEnable().not()) return
    WXOpenCustomerServiceChat.Req().apply {
        corpId = "YOUR_CORP_ID"
        url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
    }.let(::sendReq)
}

/**
 * Returns before anything is sent: the request goes out later from whichever Glide callback fires,
 * and the caller gets no notice of completion.
 */
fun IWXAPI.shareWeb(
    shareTitle: String,
    shareContent: String,
    shareWebUrl: String,
    shareImageUrl: String,
    shareToFriend: Boolean
) {
    if (weChatEnable().not()) return
    try {
        Glide
            .with(SadaApplication.application)
            .asBitmap()
            .load(shareImageUrl)
            .into(object : CustomTarget<Bitmap>(128, 128) {
                // A failed image load still shares the page, just without a thumbnail.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    SendMessageToWX.Req().apply {
                        message = WXMediaMessage(
                            WXWebpageObject().apply {
                                webpageUrl = shareWebUrl
                            }
                        ).apply {
                            title = shareTitle
                            description = shareContent
                            setThumbImage(null)
                        }
                        // When shareToFriend is true the page goes to a chat (WXSceneSession);
                        // when it is false it is posted to the timeline (WXSceneTimeline).
                        scene =
                            if (shareToFriend.not()) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                    }.let(::sendReq)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    SendMessageToWX.Req().apply {
                        message = WXMediaMessage(
                            WXWebpageObject().apply {
                                webpageUrl = shareWebUrl
                            }
                        ).apply {
                            title = shareTitle
                            description = shareContent
                            setThumbImage(resource)
                        }
                        scene =
                            if (shareToFriend.not()) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                    }.let(::sendReq)
                }

                // Nothing to release, because this target keeps no reference to the bitmap after
                // passing it to setThumbImage.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    } catch (e: Exception) {
        SendMessageToWX.Req().apply {
            message = WXMediaMessage(
                WXWebpageObject().apply {
                    webpageUrl = shareWebUrl
                }
            ).apply {
                title = shareTitle
                description = shareContent
                setThumbImage(null)
            }
            scene =
                if (shareToFriend.not()) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }.let(::sendReq)
    }
}

/**
 * Follows the same flow as shareWeb but always uses the app launcher icon as the thumbnail.
 * successListener runs right after sendReq on every path, so it means the request was handed to
 * the SDK, not that the share was confirmed, and the Boolean that sendReq returns is ignored.
 */
fun IWXAPI.shareAppWeb(
    shareTitle: String,
    shareContent: String,
    shareWebUrl: String,
    shareToFriend: Boolean,
    successListener: () -> Unit
) {
    if (weChatEnable().not()) return
    try {
        Glide
            .with(SadaApplication.application)
            .asBitmap()
            .load(R.mipmap.ic_launcher)
            .into(object : CustomTarget<Bitmap>(128, 128) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    SendMessageToWX.Req().apply {
                        message = WXMediaMessage(
                            WXWebpageObject().apply {
                                webpageUrl = shareWebUrl
                            }
                        ).apply {
                            title = shareTitle
                            description = shareContent
                            setThumbImage(null)
                        }
                        scene =
                            if (shareToFriend.not()) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                    }.let(::sendReq)
                    // Called on the failure path too, so the caller gets exactly one callback
                    // whichever way the thumbnail load ends.
                    successListener.invoke()
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    SendMessageToWX.Req().apply {
                        message = WXMediaMessage(
                            WXWebpageObject().apply {
                                webpageUrl = shareWebUrl
                            }
                        ).apply {
                            title = shareTitle
                            description = shareContent
                            setThumbImage(resource)
                        }
                        scene =
                            if (shareToFriend.not()) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                    }.let(::sendReq)
                    successListener.invoke()
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    } catch (e: Exception) {
        SendMessageToWX.Req().apply {
            message = WXMediaMessage(
                WXWebpageObject().apply {
                    webpageUrl = shareWebUrl
                }
            ).apply {
                title = shareTitle
                description = shareContent
                setThumbImage(null)
            }
            scene =
                if (shareToFriend.not()) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }.let(::sendReq)
        successListener.invoke()
    }
}

/**
 * The thumbnail is one third of each side, e.g. a 900x600 bitmap gives a 300x200 thumbnail.
 * Integer division truncates, so each side must be at least 3 pixels for the scaled size to stay
 * above zero.
 */
fun IWXAPI.shareBitmap(shareBitmap: Bitmap, shareToFriend: Boolean) {
    if (weChatEnable().not()) return
    SendMessageToWX.Req().apply {
        message = WXMediaMessage().apply {
            // The full bitmap is the shared image and the scaled copy is only the preview.
            mediaObject = WXImageObject(shareBitmap)
            setThumbImage(
                Bitmap.createScaledBitmap(
                    shareBitmap,
                    shareBitmap.width / 3,
                    shareBitmap.height / 3,
                    true
                )
            )
        }
        scene =
            if (shareToFriend.not()) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
    }.let(::sendReq)
    // Recycles the caller's bitmap once the request is sent, so the caller must not draw or reuse
    // shareBitmap after this call. When WeChat is missing, the early return leaves it unrecycled.
    shareBitmap.recycle()
}

/**
 * Copies the server-issued prepay fields into PayReq unchanged. extraData goes into extData, which
 * the SDK returns in the pay response so the result can be matched to this call.
 */
fun IWXAPI.requestPay(wechatPayInfo: WechatPayInfo, extraData: String) {
    if (weChatEnable().not()) return
    // Checked only after installation is confirmed, so the two toasts never stack.
    if (payEnable().not()) return
    PayReq().apply {
        appId = wechatPayInfo.appId
        partnerId = wechatPayInfo.partnerId
        prepayId = wechatPayInfo.prepayId
        nonceStr = wechatPayInfo.nonceStr
        timeStamp = wechatPayInfo.timeStamp
        packageValue = wechatPayInfo.packageValue
        sign = wechatPayInfo.sign
        extData = extraData
    }.let(::sendReq)
}

/**
 * Returns the install state and, as a side effect, shows the install toast when it is false.
 * Callers rely on that toast and simply return on false.
 */
private fun IWXAPI.weChatEnable(): Boolean {
    return isWXAppInstalled.also {
        if (it.not()) {
            showToast(
                SadaActivityManager.topActivity ?: SadaApplication.application,
                R.string.please_install_wechat_text
            )
        }
    }
}

/**
 * Shows the update prompt rather than the install prompt, because every caller has already passed
 * weChatEnable, so the app is known to be installed.
 */
private fun IWXAPI.customerServiceEnable(): Boolean {
    // Minimum WeChat API level that supports opening customer service chats
    return (wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT).also {
        if (it.not()) {
            showToast(
                SadaActivityManager.topActivity ?: SadaApplication.application,
                R.string.please_update_wechat_text
            )
        }
    }
}

/**
 * Works like customerServiceEnable but uses the payment threshold, and shows the same
 * update-prompt string.
 */
private fun IWXAPI.payEnable(): Boolean {
    // Minimum WeChat API level that supports payment
    return (wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT).also {
        if (it.not()) {
            showToast(
                SadaActivityManager.topActivity ?: SadaApplication.application,
                R.string.please_update_wechat_text
            )
        }
    }
}
