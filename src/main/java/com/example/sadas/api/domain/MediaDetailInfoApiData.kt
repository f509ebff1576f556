/*
 * Describes one album's names, tags, posters, counts and flags; all fields are nullable, tags come
 * as strings, banner posters as a list.
 */
package com.example.sadas.api.domain

data class MediaDetailInfoApiData(
    val id: String?,
    val albumName: String?,
    val albumNameCn: String?,
    val description: String?,
    val tagNames: String?,
    val tagIds: String?,
    val posterUrl: String?,
    val squarePosterUrl: String?,
    val vip: Boolean?,
    val playCount: Int?,
    val ranking: Int?,
    val updateRule: String?,
    val isCollect: Boolean?,
    val bannerPosters: List<String>?
)
