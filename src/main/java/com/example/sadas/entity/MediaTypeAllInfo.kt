/*
 * Describes one media entry: two images, a title and a jump target.
 */
package com.example.sadas.entity

data class MediaTypeAllInfo(
    val smallImg: String,
    val bigImg: String,
    val title: String,
    val jumpType: String,
    val jumpValue: String,
)
