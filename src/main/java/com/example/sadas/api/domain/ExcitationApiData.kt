/*
 * Wraps a single reward count, which may be null and must be handled.
 */
package com.example.sadas.api.domain

data class ExcitationApiData(
    val reward: Int?
)
