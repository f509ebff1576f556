package com.example.sadas.download.ui

import com.example.sadas.download.model.ResourceStatusInfo

/**
 * Forwards only the album name, poster and vip flag; the records are ignored here.
 */
fun MyAudioDownloadSecondPageActivity.updateAlbumInfo(newDataList: ResourceStatusInfo) {
    updateAlbumInfo(
        newDataList.info.albumName,
        newDataList.info.posterUrl,
        newDataList.info.vip
    )
}
