/*
 * Pairs an id (default -1) with a mutable red-dot flag (default false).
 */
package com.example.sadas.entity

data class UserFunctionInfo(
    val id: Int = -1,//id
    var showReadPoint: Boolean = false//是否有红点
)
