/*
 * Holds the same per-record fields as ResourceStatusApiDataBean, each one required to be non-null.
 */
package com.example.sadas.download.model

data class ResourceStatusInfoBean(
    val albumSubSetId: String,
    val isBuy: Boolean,
    val offline: Boolean,
    val mp3_url: String,
    val resourceSize: Long,
    val duration: Long
)
