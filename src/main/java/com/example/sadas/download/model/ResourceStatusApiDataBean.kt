/*
 * One record with albumSubSetId, isBuy, offline, mp3_url, size and duration, all nullable.
 */
package com.example.sadas.download.model

data class ResourceStatusApiDataBean(
    val albumSubSetId: String?,
    val isBuy: Boolean?,
    val offline: Boolean?,
    val mp3_url: String?,
    val resourceSize: Long?,
    val duration: Long?
)
