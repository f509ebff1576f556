/*
 * Task result: whether points were sent, and how many were gained.
 */
package com.example.sadas.api.domain

data class TaskResultInfo(
    val isSend: Boolean,         // 是否已赠送
    val points: Int // 获取了多少点数
)
