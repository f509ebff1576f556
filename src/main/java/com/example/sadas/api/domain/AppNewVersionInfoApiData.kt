/*
 * Nullable details of a newer app version, including whether the update is forced.
 */
package com.example.sadas.api.domain

data class AppNewVersionInfoApiData(
    val appVersion: String?,
    val versionDescription: String?,
    val versionUrl: String?,
    val isForceUpdate: Boolean?
)
