/*
 * Passes the album name, poster URL and vip flag from the status info to the three-argument
 * updateAlbumInfo.
 */
package com.example.sadas.download.ui

import com.example.sadas.download.model.ResourceStatusInfo

fun MyAudioDownloadSecondPageActivity.updateAlbumInfo(resourceStatus: ResourceStatusInfo) {
    updateAlbumInfo(
        resourceStatus.info.albumName,
        resourceStatus.info.posterUrl,
        resourceStatus.info.vip
    )
}
