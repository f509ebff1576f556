/*
 * Holds a media item's small and big images, title, and jump fields, all nullable.
 */
package com.example.sadas.api.domain

data class MediaTypeAllApiData(
    val smallImg: String?,
    val bigImg: String?,
    val title: String?,
    val jumpType: String?,
    val jumpValue: String?
)
