package com.example.sadas.api.domain

/**
 * Only list and url may be null; total and complete are a non-null Int and Boolean, which Gson
 * leaves 0 or false when missing.
 */
data class ItemTaskInfo(
    val total: Int,
    val complete: Boolean,
    val list: List<TaskNodeInfo>?,
    val url: String?
)
