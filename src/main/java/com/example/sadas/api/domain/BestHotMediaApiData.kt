/*
 * Holds only a nullable poster string for a hot media item.
 */
package com.example.sadas.api.domain

data class BestHotMediaApiData(
    val poster: String?
)
