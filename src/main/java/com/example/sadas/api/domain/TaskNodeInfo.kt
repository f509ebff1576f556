/*
 * One task node's name, its points held as a String, and completion.
 */
package com.example.sadas.api.domain

data class TaskNodeInfo(
    val node: String,   // 节点名称
    val points: String,     // 该节点赠送的积分数量
    val complete: Boolean,   // 是否完成该节点
)
