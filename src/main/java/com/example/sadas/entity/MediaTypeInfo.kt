/*
 * Holds one media type; isSelected starts false and can change later.
 */
package com.example.sadas.entity

data class MediaTypeInfo(
    val id: String,
    val name: String,
    val nameCn: String,
    val imageUrl: String,
    var isSelected: Boolean = false
)
