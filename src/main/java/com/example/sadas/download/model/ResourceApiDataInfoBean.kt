/*
 * Holds album name, update time, description, poster URL and vip flag, each nullable.
 */
package com.example.sadas.download.model

data class ResourceApiDataInfoBean(
    val albumName: String?,
    val albumNameCn: String?,
    val updateTime: String?,
    val description: String?,
    val posterUrl: String?,
    val vip: Boolean?
)
