/*
 * Ad timing settings, each stored as a nullable string with a numeric default.
 */
package com.lanbetix.common.zennefen.net.bean

data class AdConfig(
    var wakeup_time: String? = "50",              //挂靠唤醒时间 秒
    var free_times: String? = "120",              //激励广告免广告时长
    var first_free_times: String? = "50",              //第一次看激励广告免广告时长
)
