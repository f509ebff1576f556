/*
 * Holds compile-time string constants: ad slot identifiers in two matching sets of four, an app
 * identifier, base URLs for three API environments, and links to a filing record and agreement
 * pages.
 */
package com.example.sadas.api

const val CSJ_DD_ADV_CODE_ID =
    "YOUR_CSJ_DD_ADV_CODE_ID"//代码位-开屏广告
const val CSJ_ADV_SPLASH_ID =
    "YOUR_CSJ_ADV_SPLASH_ID"//穿山甲广告id 开屏广告
const val CSJ_ADV_VIDEO_ID =
    "YOUR_CSJ_ADV_VIDEO_ID"//穿山甲广告id 激励广告
const val CSJ_ADV_NOVEL_PAGE_ID =
    "YOUR_CSJ_ADV_NOVEL_PAGE_ID"//穿山甲广告id

/**
 * Release-set ad identifiers, one for each slot above and in the same order.
 */
const val CSJ_DD_ADV_CODE_ID_RELEASE = "YOUR_CSJ_DD_ADV_CODE_ID_RELEASE" //正式接口代码位
const val CSJ_ADV_SPLASH_ID_RELEASE = "YOUR_CSJ_ADV_SPLASH_ID_RELEASE" //正式接口开屏套广告
const val CSJ_ADV_VIDEO_ID_RELEASE = "YOUR_CSJ_ADV_VIDEO_ID_RELEASE" //正式接口激励视频
const val CSJ_ADV_NOVEL_PAGE_ID_RELEASE = "YOUR_CSJ_ADV_NOVEL_PAGE_ID_RELEASE" //正式接口信息广告网络回调

const val CSJ_APP_ID = "YOUR_CSJ_APP_ID"

//测试环境,内网穿透
const val DEV_API_HOST = "https://testapi.host.example:8702/"

//生产环境
const val RELEASE_API_HOST = "https://appapi.host.example:8483/"

//备案号
const val USER_RECORD_NUMBER_URL = "https://beian.miit.gov.cn/"

//用户隐私政策
const val USER_PRIVACY_POLICY_URL = "https://h5.host.example:8483/agreement/privacyPolicy"

//用户协议
const val USER_SERVICE_POLICY_URL = "https://h5.host.example:8483/agreement/user"

/**
 * 第三方SDK数据使用说明
 */
const val USER_SHARE_DATA_POLICY_URL = "https://h5.host.example:8483/agreement/sdk"

//vip会员服务协议
const val VIP_SERVICE_POLICY_URL = "https://h5.host.example:8483/agreement/payment"

/**
 * Unlike DEV_API_HOST and RELEASE_API_HOST, this host has no trailing slash.
 */
const val TEST_API_HOST = "https://preapi.host.example:8483"
