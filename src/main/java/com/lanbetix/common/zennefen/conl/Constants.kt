package com.lanbetix.common.zennefen.conl

//微信分享的URL
const val SHARE_WX_URL="http://203.0.113.10:8183/"

//用户隐私政策
const val USER_PRIVACY_POLICY_URL="https://h5.music.example:8483/agreement/privacyPolicy"

//用户服务协议
const val USER_SERVICE_POLICY_URL="https://h5.music.example:8483/agreement/user"
