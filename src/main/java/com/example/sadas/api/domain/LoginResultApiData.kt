/*
 * Holds login result values; every property is nullable, so callers must null-check.
 */
package com.example.sadas.api.domain

data class LoginResultApiData(
    val token: String?,
    val sadaUserId: String?,
    val isFirstLogin: Boolean?,
    val isOn: Boolean?,
    val isMember: Boolean?
)
