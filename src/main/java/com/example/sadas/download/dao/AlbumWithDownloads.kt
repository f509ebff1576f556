/*
 * Pairs an album id with the download rows that belong to it.
 */
package com.example.sadas.download.dao

data class AlbumWithDownloads(
    val albumId: String,
    val downloads: List<DownloadEntity>
)
