/*
 * Record of one points change; only month is nullable, other fields are required.
 */
package com.example.sadas.api.domain

data class GoldRecordInfo(
    val month: String?,
    val describe: String,    // 动作说明
    val change: Int,
    val num: Int, //积分数
    val createTime: String, // 创建时间
)
