package com.lanbetix.common.zennefen.net.bean

/**
 * Carries app version text, description, URL and a force-update flag, all nullable.
 */
data class NewCodeData(
    val appVersion: String?,
    val versionDescription: String?,
    val versionUrl: String?,
    val isForceUpdate: Boolean?
)
