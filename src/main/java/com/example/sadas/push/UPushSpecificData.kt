package com.example.sadas.push

/**
 * 推送消息 extra 里 specific 的内容: 跳转类型、目标id、目标值
 */
class UPushSpecificData {
    var id: String? = null
    var type: String? = null
    var targetValue: String? = null
}
