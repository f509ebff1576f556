package com.example.sadas.api.domain

/**
 * 子节目索引信息（最后一集id和完结状态）
 */
data class MediaSubEpisodeIndexInfoApiData(
    val lastAlbumSubsetId: String?,
    val endStatus: Int?
)
