package com.example.sadas.api.domain

/**
 * Only list and url may be null; total and complete are always present, so a missing field fails
 * parsing or defaults.
 */
data class ItemTaskInfo(
    val total: Int,
    val complete: Boolean,
    val list: List<TaskNodeInfo>?,
    val url: String?
)
