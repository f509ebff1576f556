/*
 * Carries the same album fields as ResourceApiDataInfoBean, but none may be null.
 */
package com.example.sadas.download.model

data class ResourceInfoDataInfoBean(
    val albumName: String,
    val albumNameCn: String,
    val updateTime: String,
    val description: String,
    val posterUrl: String,
    val vip: Boolean
)
